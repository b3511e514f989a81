package com.fendalio.screenshake;

import java.util.Random;

import net.minecraft.class_310;

/** Тряска камеры на клиенте: сила, оставшиеся тики и текущие оффсеты. */
public final class ScreenshakeManager {
    private static final Random RANDOM = new Random();
    private static float intensity, strength, offsetX, offsetY, offsetZ;
    private static int duration, ticksLeft;
    private static boolean debugForce;

    public static void startShake(float intensity, int duration) {
        ScreenshakeManager.intensity = intensity;
        ScreenshakeManager.duration = ticksLeft = duration;
    }

    // Новые случайные оффсеты в пределах ±силы, сила затухает к концу тряски
    public static void tick(class_310 client) {
        strength = ticksLeft > 0 ? intensity * ticksLeft-- / duration : 0f;
        offsetX = (RANDOM.nextFloat() * 2f - 1f) * strength;
        offsetY = (RANDOM.nextFloat() * 2f - 1f) * strength;
        offsetZ = (RANDOM.nextFloat() * 2f - 1f) * strength;
    }

    public static boolean isActive() { return ticksLeft > 0 || strength > 0f; }
    public static float getOffsetX() { return offsetX; }
    public static float getOffsetY() { return offsetY; }
    public static float getOffsetZ() { return offsetZ; }
    public static boolean isDebugForce() { return debugForce; }
    public static void setDebugForce(boolean force) { debugForce = force; }
}
