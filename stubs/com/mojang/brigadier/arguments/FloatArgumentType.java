// Stand-in for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class FloatArgumentType {
    public static ArgumentType<Float> floatArg(float min) { return ArgumentType.number("Float", Float::valueOf, min); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }
}
