// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.*;

public record class_9139<B, V>(Function<B, V> decoder, BiConsumer<B, V> encoder) {
    public static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return new class_9139<>(buf -> to.apply(codec1.decoder.apply(buf), codec2.decoder.apply(buf)), (buf, value) -> {
            codec1.encoder.accept(buf, from1.apply(value));
            codec2.encoder.accept(buf, from2.apply(value));
        });
    }
}
