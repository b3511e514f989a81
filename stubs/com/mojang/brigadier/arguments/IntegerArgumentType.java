// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;

public class IntegerArgumentType {
    /**
     * Too small throws IllegalArgumentException, unlike Brigadier's CommandSyntaxException.
     */
    public static Function<String, Integer> integer(int min) { return FloatArgumentType.number(Integer::valueOf, min); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
}
