// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    /**
     * Fixed; Minecraft computes eye position.
     */
    public class_243 eyes = new class_243(0.5, 65.62, 0.5);
    public float yaw, pitch;
}
