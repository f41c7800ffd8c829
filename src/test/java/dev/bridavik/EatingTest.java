/*
 * Tests the eating rules under the mod: survival players may eat only while queued recovery is
 * below missing health, and food and cake queue capped amounts.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class EatingTest extends GameTest {
	@Test
	void survivalEatsWhileRecoveryHasRoom() {
		// At full health there is no room for recovery, so eating needs canAlwaysEat.
		assertFalse(session.player.canEat(false));
		assertTrue(session.player.canEat(true));
		run("hurt 2");
		assertTrue(session.player.canEat(false));
		// Each cake bite queues 1, so two bites fill the 2 missing points and eating stops.
		run("cake", "cake");
		assertFalse(session.player.canEat(false));
	}

	@Test
	void creativeAndSpectatorKeepVanillaRules() {
		run("mode creative");
		assertTrue(session.player.canEat(false));
		run("mode spectator", "hurt 2");
		assertFalse(session.player.canEat(false));
	}

	@Test
	void foodRecoveryIsCappedAtMissingHealth() {
		run("hurt 3", "eat 20 20");
		assertEquals(3.0F, pending());
	}

	@Test
	void creativeFoodQueuesNothing() {
		run("mode creative", "hurt 10", "eat 4 2.4");
		assertEquals(0.0F, pending());
	}

	@Test
	void foodRecoveryRoundsAndClamps() {
		assertEquals(2, BridaVikRecovery.calculateFoodRecovery(new FoodProperties(4, 2.0F, false)));
		assertEquals(1, BridaVikRecovery.calculateFoodRecovery(new FoodProperties(4, 1.9F, false)));
		assertEquals(1, BridaVikRecovery.calculateFoodRecovery(new FoodProperties(1, 0.0F, false)));
		// 2.0 against 1.9 at equal nutrition is the rounding edge; zero saturation still gives 1
		// and a large food stops at 6.
		assertEquals(6, BridaVikRecovery.calculateFoodRecovery(new FoodProperties(20, 12.0F, false)));
	}

	@Test
	void cakeBiteQueuesHalfAHeartForServerPlayersOnly() {
		run("cake");
		assertEquals(0.0F, pending());
		run("hurt 10", "cake");
		assertEquals(1.0F, pending());
		// The client player can bite too, but its bite adds nothing: client pending stays at the 1
		// synced from the server.
		assertEquals(InteractionResult.SUCCESS, CakeBlock.eat(session.level, new BlockPos(0, 0, 0), new BlockState(), session.client));
		assertEquals(1.0F, clientPending());
	}
}
