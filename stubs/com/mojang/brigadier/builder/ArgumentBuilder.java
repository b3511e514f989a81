// Stand-in for Brigadier's builders: a literal (no type) or an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

/**
 * One class plays both literal and argument nodes here, where Brigadier has separate builder
 * classes.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;
    private final Function<String, ?> type;
    private Predicate<S> requirement = source -> true;

    public ArgumentBuilder(String name, Function<String, ?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public boolean accepts(String word, S source, Map<String, Object> arguments) {
        if (!requirement.test(source) || type == null && !name.equals(word)) return false;
        if (type != null) arguments.put(name, type.apply(word));
        return true;
    }
}
