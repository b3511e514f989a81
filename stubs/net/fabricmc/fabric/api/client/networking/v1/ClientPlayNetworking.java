// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.*;

public class ClientPlayNetworking {
    public static final Map<class_8710.class_9154<?>, BiConsumer<class_8710, Context>> HANDLERS = new HashMap<>();

    public interface Context {
        class_310 client();
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) {
        // Replaces; Fabric keeps the first.
        HANDLERS.put(id, (BiConsumer<class_8710, Context>) handler);
    }
}
