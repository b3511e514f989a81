// Stand-in for Brigadier's builders: a literal (no type) or an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    public final String name;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;
    private final ArgumentType<?> type;
    private Predicate<S> requirement = source -> true;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    // Whether the word fits here; an argument's value goes into the arguments
    public boolean accepts(String word, S source, Map<String, Object> arguments) {
        if (!requirement.test(source) || type == null && !name.equals(word)) return false;
        if (type != null) arguments.put(name, type.parse(word));
        return true;
    }
}
