/*
 * Checks that the registered payload handler mirrors pending health on the client: 2 after eating,
 * 0 after damage.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest extends GameTest {
	@Test
	void registeredHandlerHandsPendingToTheClientPlayer() {
		run("hurt 10", "eat 4 2.4");
		assertEquals(2.0F, clientPending());
		run("hurt 1");
		assertEquals(0.0F, clientPending());
	}
}
