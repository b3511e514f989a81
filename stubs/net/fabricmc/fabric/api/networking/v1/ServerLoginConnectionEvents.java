// Stand-in for Fabric API's ServerLoginConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class ServerLoginConnectionEvents {
    public static final Event<QueryStart> QUERY_START = new Event<>();

    public interface QueryStart {
        void onLoginStart(class_3248 handler, Object server, LoginPacketSender sender, Object synchronizer);
    }

    public interface LoginPacketSender {
        void sendPacket(class_2960 id, class_2540 buf);
    }
}
