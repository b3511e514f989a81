/*
 * Drives the mod through the stubbed game: server entrypoints load first, then client ones and a
 * login, and each test types commands and measures the camera against the player's eyes in shared
 * static state.
 */
package com.fendalio.screenshake;

import static com.fendalio.screenshake.ScreenshakeMod.HANDSHAKE_ID;
import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ScreenshakeTest {
    // First a dedicated server, without the client part
    @BeforeAll
    static void start() throws Exception {
        load("main");
        // A player with no client, targeted by the server command before any client entrypoint has
        // run.
        players.put("Remote", new class_3222(null));
        command("screenshake Remote 2 5");
        load("client");
        // A null reason means the login was accepted, so Player exists for later server commands.
        assertNull(login(client, "Player"));
    }

    // The camera against the player's eyes on the next frame; at yaw 0 X moves by the X offset
    static double[] shift() {
        class_243 pos = frame(), eyes = client.field_1724.eyes;
        return new double[] {pos.field_1352 - eyes.field_1352, pos.field_1351 - eyes.field_1351, pos.field_1350 - eyes.field_1350};
    }

    static void shakes(String command, float intensity, int frames) {
        command(command);
        // Expected half the intensity with a tolerance just under half, so the X shift must lie
        // between 1e-9 and intensity minus 1e-9: nonzero, and never beyond the intensity.
        for (int i = 0; i < frames; i++) assertEquals(intensity / 2, Math.abs(shift()[0]), intensity / 2 - 1e-9, "displaced, within the intensity");
        // The next frame, e.g. the fourth for duration 3, must sit exactly at the eyes.
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void clientCommandShakes() {
        shakes("screenshake_client 1.5 3", 1.5f, 3);
    }

    @Test
    void serverCommandShakesThePlayersClient() {
        shakes("screenshake Player 2 5", 2, 5);
    }

    @Test
    void forcedShakeHoldsTheDebugOffsetAndClampsY() {
        command("shake_force_on");
        assertArrayEquals(new double[] {0.8, 0.3, -0.5}, shift(), 1e-6);
        assertArrayEquals(new double[] {0.8, 0.3, -0.5}, shift(), 1e-6);
        command("shake_force_off");
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void refusedCommandsMoveNothing() {
        for (String line : new String[] {"screenshake_client -1 10", "screenshake_client 1 0", "screenshake nobody 2 5"}) {
            // Negative intensity, zero duration and an unknown player each throw and move nothing.
            assertThrows(IllegalArgumentException.class, () -> command(line));
        }
        assertThrows(IllegalArgumentException.class, () -> serverCommands.execute("screenshake Player 2 5", new class_2168(0)));
        assertArrayEquals(new double[3], shift());
    }

    @Test
    void handshakeRefusesClientsWithoutTheModOrWithAnotherProtocol() {
        ClientLoginNetworking.RECEIVERS.remove(HANDSHAKE_ID);
        // With no client receiver the query counts as not understood, and the login is refused
        // with this text.
        assertEquals("This server requires the CameraShake mod on the client.", login(client, "A").string());
        ClientLoginNetworking.registerGlobalReceiver(HANDSHAKE_ID, (c, h, buf, s) -> CompletableFuture.completedFuture(PacketByteBufs.create().method_10804(2)));
        assertEquals("Incompatible CameraShake client. Please update the mod.", login(client, "B").string());
    }
}
