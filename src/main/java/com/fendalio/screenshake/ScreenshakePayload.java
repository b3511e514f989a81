/*
 * Immutable shake message that carries a float intensity and an int duration, with an ID built
 * under MOD_ID as "shake". CODEC writes and reads the two fields in that order and rebuilds the
 * record through its constructor, so both sides must agree on that field order.
 */
package com.fendalio.screenshake;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ScreenshakePayload(float intensity, int duration) implements class_8710 {
    public static final class_8710.class_9154<ScreenshakePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(ScreenshakeMod.MOD_ID, "shake"));
    public static final class_9139<class_9129, ScreenshakePayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48552, ScreenshakePayload::intensity,
                    class_9135.field_48550, ScreenshakePayload::duration,
                    ScreenshakePayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
