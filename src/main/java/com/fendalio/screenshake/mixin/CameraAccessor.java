/*
 * Mixin accessor on class_4184 that lets code cast an instance here and overwrite its pos field.
 */
package com.fendalio.screenshake.mixin;

import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4184.class)
public interface CameraAccessor {
    // Поле pos приватное — даём аксессор-сеттер
    @Accessor("pos")
    void setPos(class_243 value);
}
