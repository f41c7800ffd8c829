// Stand-in for Minecraft 26.2's Player: health, game mode and food, as the mod's mixins expect them.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	private GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) {
		super(level);
	}

	public void tick() {
		if (this instanceof ServerPlayer player) {
			foodData.tick(player);
		}
	}

	/**
	 * The real check is abilities.invulnerable, true for spectators too, not creative alone.
	 */
	public boolean canEat(boolean canAlwaysEat) {
		return isCreative() || canAlwaysEat || foodData.needsFood();
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
		if (damage <= 0.0F || getHealth() <= 0.0F) {
			return false;
		}
		setHealth(getHealth() - damage);
		if (getHealth() <= 0.0F) {
			die(source);
		}
		return true;
	}

	/**
	 * Empty here, unlike the real death handling.
	 */
	public void die(DamageSource source) {
	}

	@Override
	public void remove(RemovalReason reason) {
		super.remove(reason);
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public FoodData getFoodData() {
		return foodData;
	}
}
