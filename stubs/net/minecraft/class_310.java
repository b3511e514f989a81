// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.util.*;

public class class_310 {
    public class_1297 field_1724;
    public final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Always queued; Minecraft runs it inline on its thread.
     */
    public void execute(Runnable task) { tasks.add(task); }
}
