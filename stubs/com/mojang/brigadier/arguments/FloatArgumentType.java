// Stand-in for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;

public class FloatArgumentType {
    public static Function<String, Float> floatArg(float min) { return number(Float::valueOf, min); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    // A number no less than min
    static <T extends Comparable<T>> Function<String, T> number(Function<String, T> parser, T min) {
        return word -> {
            T value = parser.apply(word);
            // Out of range throws IllegalArgumentException here; Brigadier throws
            // CommandSyntaxException.
            if (value.compareTo(min) < 0) throw new IllegalArgumentException("Must not be less than " + min + ", found " + value);
            return value;
        };
    }
}
