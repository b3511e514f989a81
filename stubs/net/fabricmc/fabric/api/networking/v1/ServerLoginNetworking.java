// Stand-in for Fabric API's ServerLoginNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public class ServerLoginNetworking {
    public interface LoginQueryResponseHandler {
        void receive(Object server, class_3248 handler, boolean understood, class_2540 buf, Object synchronizer, Object sender);
    }

    /**
     * Replaces any earlier receiver; Fabric refuses a duplicate, returning false.
     */
    public static void registerReceiver(class_3248 handler, class_2960 id, LoginQueryResponseHandler receiver) {
        handler.receivers.put(id, receiver);
    }
}
