// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry {
    public static final Map<class_8710.class_9154<?>, class_9139<class_9129, class_8710>> CODECS = new HashMap<>();

    public static PayloadTypeRegistry playS2C() { return new PayloadTypeRegistry(); }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (CODECS.putIfAbsent(id, (class_9139<class_9129, class_8710>) codec) != null) throw new IllegalArgumentException(id + " is already registered");
    }
}
