// Stand-in for Minecraft's EntityArgumentType: player names.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class class_2186 {
    public static ArgumentType<String> method_9308() { return word -> word; }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) {
        class_3222 player = context.getSource().server().players.get(context.getArgument(name, String.class));
        if (player == null) throw new CommandSyntaxException("No player was found");
        return List.of(player);
    }
}
