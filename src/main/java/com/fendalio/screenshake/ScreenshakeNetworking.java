package com.fendalio.screenshake;

import net.minecraft.class_2960;

/**
 * Константы протокола — идентификатор пакета тряски.
 */
public final class ScreenshakeNetworking {
	public static final class_2960 SHAKE_PACKET_ID = class_2960.method_60655(ScreenshakeMod.MOD_ID, "shake");

	private ScreenshakeNetworking() {
		// не инстанцируем
	}
}
