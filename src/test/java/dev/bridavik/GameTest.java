/*
 * Shared test base: starts the mod once before a class's tests, builds a fresh GameSession before
 * each test, runs commands in order, and reads pending recovery for the server or client player.
 */
package dev.bridavik;

import dev.bridavik.recovery.BridaVikRecovery;

import org.junit.jupiter.api.*;

import standin.*;

abstract class GameTest {
	GameSession session;

	@BeforeAll
	static void startMod() throws Exception {
		Loader.start();
	}

	@BeforeEach
	void newWorld() {
		session = new GameSession();
	}

	void run(String... lines) {
		for (String line : lines) {
			session.run(line);
		}
	}

	float pending() {
		return BridaVikRecovery.getPending(session.player);
	}

	float clientPending() {
		return BridaVikRecovery.getPending(session.client);
	}
}
