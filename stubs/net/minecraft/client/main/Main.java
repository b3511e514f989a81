// Stand-in for Minecraft's client main: loads the mod as Fabric does and plays typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Scanner;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static final class_310 client = new class_310();
    public static final MinecraftServer server = new MinecraftServer();
    public static final CommandDispatcher<class_310> clientCommands = new CommandDispatcher<>();
    public static final class_4184 camera = new class_4184();

    public static void main(String[] args) throws Exception {
        load("main", "client");
        class_2561 refused = server.login(client, "Player");
        if (refused != null) System.out.println("Disconnected: " + refused.string());
        for (Scanner in = new Scanner(System.in); refused == null && in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                if (line.startsWith("/")) command(line.substring(1));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            class_243 pos = frame();
            System.out.printf("camera %.3f %.3f %.3f%n", pos.field_1352, pos.field_1351, pos.field_1350);
        }
    }

    // Fabric's part: the entrypoints of each key in fabric.mod.json, then the command registration events
    public static void load(String... keys) throws Exception {
        for (String key : keys) {
            for (JsonElement name : Knot.mod().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(server.dispatcher, null, null));
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(clientCommands, null));
    }

    // The client's own commands first, as Fabric does, else the server's, with a single-player operator's level
    public static void command(String line) {
        if (clientCommands.roots.containsKey(line.split(" ")[0])) clientCommands.execute(line, client);
        else server.dispatcher.execute(line, new class_2168(server, 4));
    }

    // One client tick, then one frame: where the camera is
    public static class_243 frame() {
        for (Runnable task; (task = client.tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
        camera.update(null, client.field_1724, false, false, 1f);
        return camera.method_19326();
    }
}
