// Stand-in for Minecraft's ServerPlayerEntity, with its client.
package net.minecraft;

public record class_3222(class_310 client) {}
