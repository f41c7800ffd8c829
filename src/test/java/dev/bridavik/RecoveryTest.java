/*
 * Tests the recovery queue over ticks: the first point heals 30 ticks after the first addition,
 * then one every 20; health loss, death, removal, creative, spectator and a lower max health clear
 * or trim it.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class RecoveryTest extends GameTest {
	@Test
	void healsFirstAfterThirtyTicksThenEveryTwenty() {
		run("hurt 10", "eat 4 2.4");
		assertEquals(2.0F, clientPending());
		run("tick 29");
		assertEquals(10.0F, session.player.getHealth());
		// Tick 30 heals the first point and the client receives the new pending of 1.
		run("tick");
		assertEquals(11.0F, session.player.getHealth());
		assertEquals(1.0F, clientPending());
		run("tick 19");
		assertEquals(11.0F, session.player.getHealth());
		run("tick");
		assertEquals(12.0F, session.player.getHealth());
		assertEquals(0.0F, pending());
	}

	@Test
	void onlyTheFirstAdditionStartsTheDelay() {
		run("hurt 10", "cake", "tick 10", "cake", "tick 20");
		// The second cake at tick 10 keeps the running delay, so tick 30 heals; a restarted delay
		// would leave health at 10.
		assertEquals(11.0F, session.player.getHealth());
	}

	@Test
	void onlyHealthLossCancelsPending() {
		// hurt 0 is refused by hurtServer and changes no health, so pending stays.
		run("hurt 10", "cake", "hurt 0");
		assertEquals(1.0F, pending());
		run("hurt 1");
		assertEquals(0.0F, clientPending());
	}

	@Test
	void deathAndRemovalClearPending() {
		run("hurt 10", "cake");
		session.player.die(new DamageSource());
		assertEquals(0.0F, pending());
		run("cake");
		session.player.remove(Entity.RemovalReason.CHANGED_DIMENSION);
		assertEquals(0.0F, pending());
	}

	@Test
	void unchangedPendingSendsNoPacket() {
		BridaVikRecovery.applySyncedPending(session.client, 5.0F);
		// Nothing is pending on the server, so removal changes nothing and the client's 5 is not
		// overwritten.
		run("leave");
		assertEquals(5.0F, clientPending());
	}

	@Test
	void pendingShrinksWhenMaxHealthDrops() {
		run("hurt 10", "eat 20 20");
		session.player.maxHealth = 14.0F;
		run("tick");
		// Max health 14 with health 10 leaves 4 missing, so the tick trims pending to 4.
		assertEquals(4.0F, pending());
		assertEquals(4.0F, clientPending());
	}

	@Test
	void creativeAndSpectatorClearPending() {
		run("hurt 10", "cake", "mode creative", "tick");
		assertEquals(0.0F, pending());
		run("mode survival", "cake", "mode spectator", "tick");
		assertEquals(0.0F, pending());
	}
}
