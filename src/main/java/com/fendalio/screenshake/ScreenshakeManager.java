/*
 * Holds one client camera shake in static fields: startShake sets a peak and a tick count, and
 * tick, called once per client tick, fades the strength linearly and draws new offsets within plus
 * or minus it.
 */
package com.fendalio.screenshake;

import net.minecraft.class_310;

/** Тряска камеры на клиенте */
public final class ScreenshakeManager {
    private static float intensity, strength, offsetX, offsetY, offsetZ;
    private static int duration, ticksLeft;
    private static boolean debugForce;

    public static void startShake(float intensity, int duration) {
        ScreenshakeManager.intensity = intensity;
        ScreenshakeManager.duration = ticksLeft = duration;
    }

    // Случайные оффсеты в пределах ±силы, затухающей к концу тряски
    public static void tick(class_310 client) {
        // Reads the count before decrementing: intensity 2 over 5 ticks gives 2, 1.6, 1.2, 0.8,
        // 0.4, then 0.
        strength = ticksLeft > 0 ? intensity * ticksLeft-- / duration : 0f;
        offsetX = (float) (Math.random() * 2 - 1) * strength;
        offsetY = (float) (Math.random() * 2 - 1) * strength;
        offsetZ = (float) (Math.random() * 2 - 1) * strength;
    }

    public static boolean isActive() { return ticksLeft > 0 || strength > 0f; }
    public static float getOffsetX() { return offsetX; }
    public static float getOffsetY() { return offsetY; }
    public static float getOffsetZ() { return offsetZ; }
    public static boolean isDebugForce() { return debugForce; }
    public static void setDebugForce(boolean force) { debugForce = force; }
}
