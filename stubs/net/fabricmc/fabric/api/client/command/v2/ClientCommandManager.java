// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.function.Function;
import net.minecraft.class_310;

/**
 * Sources are the client itself here, not Fabric's FabricClientCommandSource.
 */
public class ClientCommandManager {
    public static ArgumentBuilder<class_310> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static ArgumentBuilder<class_310> argument(String name, Function<String, ?> type) { return new ArgumentBuilder<>(name, type); }
}
