// Stand-in for Minecraft's EntityArgumentType: player names.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.Function;

public class class_2186 {
    public static Function<String, String> method_9308() { return Function.identity(); }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) {
        // Names only, no selectors; misses throw IllegalArgumentException, not
        // CommandSyntaxException.
        class_3222 player = net.minecraft.client.main.Main.players.get(context.getArgument(name, String.class));
        if (player == null) throw new IllegalArgumentException("No player was found");
        return List.of(player);
    }
}
