/*
 * Client entry point that registers Fabric callbacks once at start-up. It answers the server's
 * login handshake with its PROTOCOL number, advances ScreenshakeManager at the end of each client
 * tick, and adds client commands that start a shake or toggle a forced debug shake. Shake packets
 * from the server reach the same ScreenshakeManager.startShake call as the local command, so both
 * sources drive one shared manager state.
 */
package com.fendalio.screenshake;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

public class ScreenshakeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The completed future holding a buffer is the reply to the server's HANDSHAKE_ID query;
        // the server reads an int from it with method_10816 and compares it to its own PROTOCOL.
        ClientLoginNetworking.registerGlobalReceiver(ScreenshakeMod.HANDSHAKE_ID,
                (client, handler, buf, responseSender) -> {
                    // The server's number is read and discarded, so the client always replies with
                    // its own number and the server makes the compatibility decision.
                    buf.method_10816();
                    class_2540 out = PacketByteBufs.create();
                    out.method_10804(ScreenshakeMod.PROTOCOL);
                    return CompletableFuture.completedFuture(out);
                }
        );

        // Тики менеджера тряски
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Ticking is skipped while client.field_1724 is null, so the manager only advances
            // when that field is set.
            if (client.field_1724 != null) ScreenshakeManager.tick(client);
        });

        // Клиентские команды /screenshake_client
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, cmdAccess) ->
                dispatcher.register(ClientCommandManager.literal("screenshake_client")
                        .then(ClientCommandManager.argument("intensity", FloatArgumentType.floatArg(0.0f))
                                .then(ClientCommandManager.argument("duration", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            // Brigadier has already rejected an intensity below 0
                                            // or a duration below 1, so startShake only gets those
                                            // ranges from this command.
                                            float intensity = FloatArgumentType.getFloat(ctx, "intensity");
                                            int duration = IntegerArgumentType.getInteger(ctx, "duration");
                                            ScreenshakeManager.startShake(intensity, duration);
                                            return 1;
                                        })
                                )
                        )
                )
        );

        // Отладочные команды для принудительной тряски
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, cmdAccess) -> {
            dispatcher.register(ClientCommandManager.literal("shake_force_on")
                    .executes(ctx -> {
                        ScreenshakeManager.setDebugForce(true);
                        return 1;
                    }));
            dispatcher.register(ClientCommandManager.literal("shake_force_off")
                    .executes(ctx -> {
                        ScreenshakeManager.setDebugForce(false);
                        return 1;
                    }));
        });

        // Приём пакета от сервера
        ClientPlayNetworking.registerGlobalReceiver(ScreenshakePayload.ID,
                (packet, context) -> {
                    float intensity = packet.intensity();
                    int duration = packet.duration();
                    // The values are copied out of the packet first, and the start call is queued
                    // with client().execute so ScreenshakeManager is changed on the client's
                    // executor.
                    context.client().execute(() ->
                            ScreenshakeManager.startShake(intensity, duration)
                    );
                });
    }

}
