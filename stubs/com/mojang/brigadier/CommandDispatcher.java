// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    public final Map<String, ArgumentBuilder<S>> roots = new HashMap<>();

    public void register(ArgumentBuilder<S> command) {
        roots.put(command.name, command);
    }

    // Each word must fit a node that the source may use, and the last node must run something
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        Collection<ArgumentBuilder<S>> choices = roots.values();
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            for (ArgumentBuilder<S> choice : choices) if (choice.accepts(word, source, arguments)) node = choice;
            if (node == null) break;
            choices = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
