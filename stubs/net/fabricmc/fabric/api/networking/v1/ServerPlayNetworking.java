// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    /**
     * Runs the client handler inside this call instead of sending over a network.
     */
    public static void send(class_3222 player, class_8710 payload) {
        var codec = PayloadTypeRegistry.CODECS.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException(payload.method_56479() + " is not registered");
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encoder().accept(buf, payload);
        var received = codec.decoder().apply(buf);
        var handler = ClientPlayNetworking.HANDLERS.get(received.method_56479());
        if (handler != null) handler.accept(received, player::client);
    }
}
