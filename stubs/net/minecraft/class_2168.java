// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

public record class_2168(int level) {
    public boolean method_9259(int required) { return level >= required; }
}
