// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    public final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    // VarInt: seven bits a byte
    public class_2540 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buf.writeByte(value & 0x7F | 0x80);
        buf.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        // Unlike Minecraft, an overlong VarInt is not refused here.
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) value |= ((b = buf.readByte()) & 0x7F) << shift;
        return value;
    }
}
