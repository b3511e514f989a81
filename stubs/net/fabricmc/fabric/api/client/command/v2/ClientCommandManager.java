// Stand-in for Fabric API's ClientCommandManager; the source is the client.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import net.minecraft.class_310;

public class ClientCommandManager {
    public static ArgumentBuilder<class_310> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static ArgumentBuilder<class_310> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }
}
