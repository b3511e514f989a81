// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Float> field_48552 = new class_9139<>(buf -> buf.buf.readFloat(), (buf, value) -> buf.buf.writeFloat(value));
    public static final class_9139<class_2540, Integer> field_48550 = new class_9139<>(class_2540::method_10816, class_2540::method_10804);
}
