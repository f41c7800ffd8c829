/*
 * Checks that food, saturation and exhaustion stay pinned at 20, 5 and 0 through loading, eating,
 * exhaustion and ticks, with no natural regeneration.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.food.FoodData;

import org.junit.jupiter.api.Test;

class HungerTest extends GameTest {
	@Test
	void hungerStaysPinnedFull() {
		FoodData food = session.player.getFoodData();
		run("load 3 0.5");
		assertHungerFull(food);
		run("hurt 10", "cake");
		assertHungerFull(food);
		run("eat 4 2.4");
		assertHungerFull(food);
		run("exhaust 30");
		assertHungerFull(food);
		run("hurt 1", "tick 400");
		// hurt 1 clears the queued recovery, so only the stub's heal every 80 ticks at high food
		// could lift the 9.
		assertEquals(9.0F, session.player.getHealth(), "no natural regeneration");
		assertHungerFull(food);
	}

	private static void assertHungerFull(FoodData food) {
		assertEquals(20, food.getFoodLevel());
		assertEquals(5.0F, food.getSaturationLevel());
		assertEquals(0.0F, food.getExhaustionLevel());
	}
}
