// Stand-in for Fabric API's ClientLoginNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.*;

public class ClientLoginNetworking {
    public static final Map<class_2960, LoginQueryRequestHandler> RECEIVERS = new HashMap<>();

    public interface LoginQueryRequestHandler {
        CompletableFuture<class_2540> receive(class_310 client, Object handler, class_2540 buf, Object callbacks);
    }

    /**
     * Replaces any earlier receiver; Fabric instead refuses and returns false.
     */
    public static void registerGlobalReceiver(class_2960 id, LoginQueryRequestHandler receiver) { RECEIVERS.put(id, receiver); }
}
