// Stand-in for Minecraft's Camera.
package net.minecraft;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw, pitch;

    public void update(class_1922 area, class_1297 focused, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Ignores tickDelta and third person, unlike Minecraft's interpolated camera.
        pos = focused.eyes; yaw = focused.yaw; pitch = focused.pitch;
    }

    public class_243 method_19326() { return pos; }
    public float method_19330() { return yaw; }
    public float method_19329() { return pitch; }
}
