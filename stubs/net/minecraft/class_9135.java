// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Float> field_48552 = new class_9139<>() {
        public Float decode(class_2540 buf) { return buf.buf.readFloat(); }
        public void encode(class_2540 buf, Float value) { buf.buf.writeFloat(value); }
    };
    public static final class_9139<class_2540, Integer> field_48550 = new class_9139<>() {
        public Integer decode(class_2540 buf) { return buf.method_10816(); }
        public void encode(class_2540 buf, Integer value) { buf.method_10804(value); }
    };
}
