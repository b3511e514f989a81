// Stand-in for Brigadier's CommandDispatcher, the root node.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
    public CommandDispatcher() { super(null, null); }

    public void register(ArgumentBuilder<S> command) { then(command); }

    /**
     * Bad input throws IllegalArgumentException here, unlike Brigadier, which throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = this;
        for (String word : input.trim().split(" +")) {
            node = node.children.stream().filter(child -> child.accepts(word, source, arguments)).findFirst().orElse(null);
            if (node == null) break;
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
