// Stand-in for Minecraft's client main and integrated server: loads the mod as Fabric does and plays typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
    public static final class_310 client = new class_310();
    public static final class_4184 camera = new class_4184();
    public static final CommandDispatcher<class_310> clientCommands = new CommandDispatcher<>();
    public static final CommandDispatcher<class_2168> serverCommands = new CommandDispatcher<>();
    public static final Map<String, class_3222> players = new HashMap<>();

    /**
     * Plays lines from standard input and prints the camera after each, instead of opening a game
     * window like Minecraft's main.
     */
    public static void main(String[] args) throws Exception {
        load("main", "client");
        login(client, "Player");
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                if (line.startsWith("/")) command(line.substring(1));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            class_243 pos = frame();
            System.out.printf("camera %.3f %.3f %.3f%n", pos.field_1352, pos.field_1351, pos.field_1350);
        }
    }

    // Fabric's part: the entrypoints of each key, then the command registration events
    public static void load(String... keys) throws Exception {
        for (String key : keys) {
            for (JsonElement name : Knot.mod().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        CommandRegistrationCallback.EVENT.forEach(l -> l.register(serverCommands, null, null));
        ClientCommandRegistrationCallback.EVENT.forEach(l -> l.register(clientCommands, null));
    }

    // The login's queries go to the client's receivers; returns why it was refused
    public static class_2561 login(class_310 client, String name) {
        class_3248 handler = new class_3248();
        ServerLoginConnectionEvents.QUERY_START.forEach(l -> l.onLoginStart(handler, null, (id, buf) -> {
            var receiver = ClientLoginNetworking.RECEIVERS.get(id);
            // Answered within this call rather than over a connection.
            class_2540 answer = receiver == null ? null : receiver.receive(client, null, buf, null).join();
            handler.receivers.get(id).receive(null, handler, receiver != null, answer, null, null);
        }, null));
        if (handler.reason == null) {
            players.put(name, new class_3222(client));
            client.field_1724 = new class_1297();
        }
        return handler.reason;
    }

    // The client's own commands first, as Fabric does, else the server's as a single-player operator
    public static void command(String line) {
        if (clientCommands.children.stream().anyMatch(c -> c.name.equals(line.split(" ")[0]))) clientCommands.execute(line, client);
        else serverCommands.execute(line, new class_2168(4));
    }

    // One client tick, then one frame: where the camera is
    public static class_243 frame() {
        // Exactly one tick per frame here, whereas Minecraft may tick zero or several times per
        // frame.
        for (Runnable task; (task = client.tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.accept(client));
        camera.update(null, client.field_1724, false, false, 1f);
        return camera.method_19326();
    }
}
