// Stand-in for Minecraft's ServerLoginNetworkHandler.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;

public class class_3248 {
    public final Map<class_2960, ServerLoginNetworking.LoginQueryResponseHandler> receivers = new HashMap<>();
    public class_2561 reason;

    /**
     * Only records the reason; Minecraft's disconnect closes the connection.
     */
    public void method_14380(class_2561 reason) { this.reason = reason; }
}
