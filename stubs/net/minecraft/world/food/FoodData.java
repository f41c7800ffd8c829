// Stand-in for Minecraft 26.2's FoodData: a plain hunger bar.
package net.minecraft.world.food;

import net.minecraft.server.level.*;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.storage.ValueInput;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;
	private int tickTimer;

	public void tick(ServerPlayer player) {
		if (exhaustionLevel > 4.0F) {
			exhaustionLevel -= 4.0F;
			if (saturationLevel > 0.0F) {
				saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
			} else {
				foodLevel = Math.max(foodLevel - 1, 0);
			}
		}
		if (++tickTimer < 80) {
			return;
		}
		tickTimer = 0;
		// The real tick also checks the regeneration rule, charges exhaustion and heals faster
		// with saturation at full food.
		if (foodLevel >= 18) {
			player.heal(1.0F);
		} else if (foodLevel == 0) {
			player.hurtServer((ServerLevel) player.level(), new DamageSource(), 1.0F);
		}
	}

	public void eat(int nutrition, float saturationModifier) {
		add(nutrition, nutrition * saturationModifier * 2.0F);
	}

	public void eat(FoodProperties food) {
		add(food.nutrition(), food.saturation());
	}

	private void add(int nutrition, float saturation) {
		foodLevel = Mth.clamp(foodLevel + nutrition, 0, 20);
		saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
	}

	public void addExhaustion(float amount) {
		exhaustionLevel = Math.min(exhaustionLevel + amount, 40.0F);
	}

	/**
	 * Tick timer and exhaustion aren't read, unlike the real method.
	 */
	public void readAdditionalSaveData(ValueInput input) {
		foodLevel = input.getIntOr("foodLevel", 20);
		saturationLevel = input.getFloatOr("foodSaturationLevel", 5.0F);
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public float getExhaustionLevel() {
		return exhaustionLevel;
	}
}
