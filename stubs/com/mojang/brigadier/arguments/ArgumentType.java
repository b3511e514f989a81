// Stand-in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public interface ArgumentType<T> {
    T parse(String word);

    static <T extends Comparable<T>> ArgumentType<T> number(String kind, Function<String, T> parser, T min) {
        return word -> {
            T value;
            try {
                value = parser.apply(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid " + kind + " '" + word + "'");
            }
            if (value.compareTo(min) < 0) throw new CommandSyntaxException(kind + " must not be less than " + min + ", found " + value);
            return value;
        };
    }
}
