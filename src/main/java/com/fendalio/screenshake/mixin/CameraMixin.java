/*
 * Mixin into class_4184 that moves the camera's position after each update call while
 * ScreenshakeManager reports an active shake or debug force is on. Three HEAD/TAIL pairs target
 * the same update method under different descriptors, each with require = 0, so whichever
 * descriptor matches does the work and the others are skipped. HEAD clears a per-update flag, and
 * it also zeroes the vertical accumulator when nothing is shaking. TAIL calls applyShakeOnce,
 * which takes the position update just computed, adds offsets turned by yaw and pitch, and writes
 * the result back through CameraAccessor.
 */
package com.fendalio.screenshake.mixin;

import com.fendalio.screenshake.ScreenshakeManager;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public class CameraMixin {
    @Unique private double cs$origX = 0.0;
    @Unique private double cs$origY = 0.0;
    @Unique private double cs$origZ = 0.0;

    /**
     * This is set once an offset has been written, so if more than one TAIL injection fires for a
     * single update the shift is not added twice.
     */
    @Unique private boolean cs$appliedThisUpdate = false;

    /**
     * Vertical offset that carries over from frame to frame while shaking, kept within ±0.3 and
     * zeroed at HEAD only once neither a shake nor debug force is active.
     */
    @Unique private double cs$totalY = 0.0;

    // HEAD: запоминаем базовую позицию, сбрасываем флаг применения за текущий update()
    @Inject(
            method = "update(Lnet/minecraft/world/BlockView;Lnet/minecraft/entity/Entity;ZZF)V",
            at = @At("HEAD"),
            require = 0
    )
    private void camerashake$head_named(class_1922 world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        class_4184 self = (class_4184)(Object)this;
        class_243 pos = self.method_19326();
        cs$origX = pos.field_1352; cs$origY = pos.field_1351; cs$origZ = pos.field_1350;
        cs$appliedThisUpdate = false;

        if (!ScreenshakeManager.isActive() && !ScreenshakeManager.isDebugForce()) {
            cs$totalY = 0.0;
        }
    }

    /** TAIL: накладываем сдвиг один раз. Локальные оффсеты трансформируем в мировые через базис камеры. */
    @Inject(
            method = "update(Lnet/minecraft/world/BlockView;Lnet/minecraft/entity/Entity;ZZF)V",
            at = @At("TAIL"),
            require = 0
    )
    private void camerashake$tail_named(class_1922 world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        applyShakeOnce();
    }

    // HEAD: ClientWorld
    @Inject(
            method = "update(Lnet/minecraft/class_638;Lnet/minecraft/class_1297;ZZF)V",
            at = @At("HEAD"),
            remap = false,
            require = 0
    )
    private void camerashake$head_638(@Coerce Object world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        // This repeats the named HEAD's steps for a descriptor matched without remapping, and
        // @Coerce lets the world argument arrive as Object.
        class_4184 self = (class_4184)(Object)this;
        class_243 pos = self.method_19326();
        cs$origX = pos.field_1352; cs$origY = pos.field_1351; cs$origZ = pos.field_1350;
        cs$appliedThisUpdate = false;

        if (!ScreenshakeManager.isActive() && !ScreenshakeManager.isDebugForce()) {
            cs$totalY = 0.0;
        }
    }

    // TAIL: ClientWorld
    @Inject(
            method = "update(Lnet/minecraft/class_638;Lnet/minecraft/class_1297;ZZF)V",
            at = @At("TAIL"),
            remap = false,
            require = 0
    )
    private void camerashake$tail_638(@Coerce Object world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        applyShakeOnce();
    }

    // HEAD: BlockView
    @Inject(
            method = "update(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V",
            at = @At("HEAD"),
            remap = false,
            require = 0
    )
    private void camerashake$head_1922(@Coerce Object world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        class_4184 self = (class_4184)(Object)this;
        class_243 pos = self.method_19326();
        cs$origX = pos.field_1352; cs$origY = pos.field_1351; cs$origZ = pos.field_1350;
        cs$appliedThisUpdate = false;

        if (!ScreenshakeManager.isActive() && !ScreenshakeManager.isDebugForce()) {
            cs$totalY = 0.0;
        }
    }

    // TAIL: BlockView
    @Inject(
            method = "update(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V",
            at = @At("TAIL"),
            remap = false,
            require = 0
    )
    private void camerashake$tail_1922(@Coerce Object world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        applyShakeOnce();
    }

    @Unique
    private void applyShakeOnce() {
        if (cs$appliedThisUpdate) return;
        boolean active = ScreenshakeManager.isActive() || ScreenshakeManager.isDebugForce();
        if (!active) return;

        // Debug force replaces the manager's offsets with a fixed 0.8, 0.6 and 0.5, and it keeps
        // the shift running even when no shake is active.
        float dx = ScreenshakeManager.isDebugForce() ? 0.8f : ScreenshakeManager.getOffsetX();
        float dy = ScreenshakeManager.isDebugForce() ? 0.6f : ScreenshakeManager.getOffsetY();
        float dz = ScreenshakeManager.isDebugForce() ? 0.5f : ScreenshakeManager.getOffsetZ();

        class_4184 self = (class_4184)(Object)this;
        // Adding π to the yaw gives a unit vector; at yaw 0 and pitch 0 it is (0, 0, -1), so a dz
        // of 0.5 moves the camera 0.5 toward negative Z.
        double yawRad = Math.toRadians(self.method_19330()) + Math.PI; // YXZ, yaw +PI
        double pitchRad = Math.toRadians(self.method_19329());

        double cosP = Math.cos(pitchRad); double sinP = Math.sin(pitchRad);
        double sinY = Math.sin(yawRad);  double cosY = Math.cos(yawRad);
        double fx =  sinY * cosP;
        double fy = -sinP;
        double fz =  cosY * cosP;

        // This runs at TAIL, so base is the position update just set, and the offsets are relative
        // to this frame's camera.
        class_243 base = self.method_19326();

        // dx moves along world X only, dz moves along the direction vector, and dy is purely
        // vertical.
        double off_x = dx + dz * fx;
        double desiredOffY = dy + dz * fy; // может быть < 0
        double off_z = dz * fz;

        // Клампим суммарный сдвиг по Y через аккумулятор (в пределах ±0.3)
        double before = cs$totalY;
        // The whole accumulated value is added to base Y, not just this frame's change. For
        // example, under debug force at pitch 0, desiredOffY is 0.6, so 0 + 0.6 clamps to 0.3; the
        // next frame gives 0.9, which clamps back to 0.3, so the camera stays 0.3 above base.
        double after  = before + desiredOffY;
        if (after >  0.3)  after = 0.3;
        if (after < -0.3)  after = -0.3;
        cs$totalY = after;

        class_243 np = new class_243(base.field_1352 + off_x, base.field_1351 + after, base.field_1350 + off_z);
        ((CameraAccessor)this).setPos(np);
        // The flag is set last, so an early return above leaves it clear and a later TAIL in the
        // same update can still try.
        cs$appliedThisUpdate = true;
    }
}
