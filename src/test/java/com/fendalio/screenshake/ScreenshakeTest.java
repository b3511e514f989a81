package com.fendalio.screenshake;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// The mod as the stand-in game loads it; first as a dedicated server, without its client part
class ScreenshakeTest {
    @BeforeAll
    static void start() throws Exception {
        load("main");
        server.players.put("Remote", new class_3222("Remote", new class_310()));
        command("screenshake Remote 2 5");
        load("client");
        assertNull(server.login(client, "Player"));
    }

    // The camera's offset from the player's eyes on the next frame
    static double[] shift() {
        class_243 pos = frame(), eyes = client.field_1724.eyes;
        return new double[] {pos.field_1352 - eyes.field_1352, pos.field_1351 - eyes.field_1351, pos.field_1350 - eyes.field_1350};
    }

    static void shakesFor(int frames) {
        for (int i = 0; i < frames; i++) assertNotEquals(0, shift()[0]);
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void clientCommandShakesTheCameraForItsDuration() {
        command("screenshake_client 1.5 3");
        shakesFor(3);
    }

    @Test
    void serverCommandShakesThePlayersCameraOnItsClient() {
        command("screenshake Player 2 5");
        assertFalse(ScreenshakeManager.isActive());
        shakesFor(5);
    }

    @Test
    void forcedShakeHoldsTheDebugOffsetWithYWithinItsClamp() {
        command("shake_force_on");
        assertArrayEquals(new double[] {0.8, 0.3, -0.5}, shift(), 1e-6);
        assertArrayEquals(new double[] {0.8, 0, -0.5}, shift(), 1e-6);
        command("shake_force_off");
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void offsetsStayWithinTheIntensityAndTheYTotalWithinTheClamp() {
        command("screenshake_client 2 50");
        for (double totalY = 0; ScreenshakeManager.isActive(); ) {
            assertTrue(Math.abs(totalY += shift()[1]) <= 0.3 + 1e-6);
            for (float offset : new float[] {ScreenshakeManager.getOffsetX(), ScreenshakeManager.getOffsetY(), ScreenshakeManager.getOffsetZ()}) {
                assertTrue(Math.abs(offset) <= 2);
            }
        }
    }

    @Test
    void refusedCommandsMoveNothing() {
        for (String line : new String[] {"screenshake_client -1 10", "screenshake_client 1 0", "screenshake nobody 2 5"}) {
            assertThrows(CommandSyntaxException.class, () -> command(line));
        }
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("screenshake Player 2 5", new class_2168(server, 0)));
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void handshakeRefusesClientsWithoutTheModOrWithAnotherProtocol() {
        var receiver = ClientLoginNetworking.RECEIVERS.remove(ScreenshakeMod.HANDSHAKE_ID);
        assertEquals("This server requires the CameraShake mod on the client.", server.login(new class_310(), "Vanilla").string());
        ClientLoginNetworking.registerGlobalReceiver(ScreenshakeMod.HANDSHAKE_ID,
                (c, handler, buf, sender) -> CompletableFuture.completedFuture(PacketByteBufs.create().method_10804(2)));
        assertEquals("Incompatible CameraShake client. Please update the mod.", server.login(new class_310(), "Old").string());
        ClientLoginNetworking.registerGlobalReceiver(ScreenshakeMod.HANDSHAKE_ID, receiver);
        assertFalse(server.players.containsKey("Vanilla") || server.players.containsKey("Old"));
    }
}
