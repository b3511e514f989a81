/*
 * Common initializer that registers the shake payload for server-to-client play traffic, gates
 * logins on a handshake, and adds an operator command that sends shakes. The payload type is
 * registered first, so ServerPlayNetworking.send and the client receiver can use
 * ScreenshakePayload.ID. During each login's query phase, the server sends PROTOCOL on
 * HANDSHAKE_ID and listens for the answer on that connection. A client that does not understand
 * the query, or answers with another number, gets method_14380 called with an explanatory message.
 */
package com.fendalio.screenshake;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ScreenshakeMod implements ModInitializer {
    /**
     * This is the namespace for the handshake identifier and for the identifier that
     * ScreenshakePayload builds for its ID.
     */
    public static final String MOD_ID = "camerashake";

    /** Канал логин-хэндшейка для проверки наличия мода на клиенте */
    public static final class_2960 HANDSHAKE_ID =
            class_2960.method_60655(MOD_ID, "handshake");

    /** Версия протокола, несовместимые клиенты отключаются */
    public static final int PROTOCOL = 1;

    @Override
    public void onInitialize() {
        System.out.println("[camerashake] Мод загружен!");

        // Регистрация типа пакета
        PayloadTypeRegistry.playS2C().register(ScreenshakePayload.ID, ScreenshakePayload.CODEC);

        // Серверная логика хэндшейка: выставляем свой реквест на логин и ждём ответ клиента
        ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) -> {
            // The receiver is tied to this one login handler, so it is registered inside
            // QUERY_START for every connection and before the query goes out, which gives the
            // client's answer a handler.
            ServerLoginNetworking.registerReceiver(handler, HANDSHAKE_ID,
                    (srv, loginHandler, understood, buf, sync, responseSender) -> {
                        // understood is false when the client had no handler for HANDSHAKE_ID,
                        // which is how a client without the mod is caught here.
                        if (!understood) {
                            loginHandler.method_14380(class_2561.method_43470(
                                    "This server requires the CameraShake mod on the client."
                            ));
                            return;
                        }
                        // A matching number falls through with no action, so the login carries on;
                        // with PROTOCOL at 1, a client answering 2 takes the mismatch branch.
                        int clientProto = buf.method_10816();
                        if (clientProto != PROTOCOL) {
                            loginHandler.method_14380(class_2561.method_43470(
                                    "Incompatible CameraShake client. Please update the mod."
                            ));
                        }
                    });

            // Посылаем свой запрос на "привет, моддированный клиент?"
            class_2540 out = PacketByteBufs.create();
            // The mod's client receiver reads this number but ignores it and replies with its own
            // PROTOCOL.
            out.method_10804(PROTOCOL);
            sender.sendPacket(HANDSHAKE_ID, out);
        });

        // Серверная команда: /screenshake <targets> <intensity> <duration>
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("screenshake")
                        .requires(src -> src.method_9259(2)) // уровень оператора
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("intensity", FloatArgumentType.floatArg(0.0f))
                                        .then(class_2170.method_9244("duration", IntegerArgumentType.integer(1))
                                                .executes(ctx -> {
                                                    Collection<class_3222> targets =
                                                            class_2186.method_9312(ctx, "targets");
                                                    // These bounds match the client command: intensity
                                                    // at least 0 and duration at least 1, which
                                                    // Brigadier checks before this lambda runs.
                                                    float intensity = FloatArgumentType.getFloat(ctx, "intensity");
                                                    int duration = IntegerArgumentType.getInteger(ctx, "duration");
                                                    // Each selected player gets its own new payload with
                                                    // the same values, and the command returns 1
                                                    // whatever the number of targets.
                                                    for (class_3222 p : targets) {
                                                        ServerPlayNetworking.send(p,
                                                                new ScreenshakePayload(intensity, duration)
                                                        );
                                                    }
                                                    return 1;
                                                })
                                        )
                                )
                        )
                )
        );
    }
}
