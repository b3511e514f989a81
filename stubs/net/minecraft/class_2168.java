// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, int level) {
    public boolean method_9259(int required) {
        return level >= required;
    }
}
