// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final Map<String, class_3222> players = new HashMap<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    // Each login query goes to the client's receiver for its id, and its answer to the login's own receiver.
    // Returns why the client was refused, or null once it is in.
    public class_2561 login(class_310 client, String name) {
        class_3248 handler = new class_3248();
        ServerLoginConnectionEvents.QUERY_START.listeners.forEach(l -> l.onLoginStart(handler, this, (id, buf) -> {
            var receiver = ClientLoginNetworking.RECEIVERS.get(id);
            class_2540 answer = receiver == null ? null : receiver.receive(client, null, buf, null).join();
            handler.receivers.get(id).receive(this, handler, receiver != null, answer, null, null);
        }, null));
        if (handler.reason == null) {
            players.put(name, new class_3222(name, client));
            client.field_1724 = new class_1297();
        }
        return handler.reason;
    }
}
