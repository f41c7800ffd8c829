// Stand-in for Minecraft 26.2's LivingEntity; maxHealth stands in for the max health attribute.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public float maxHealth = 20.0F;
	private float health = maxHealth;

	protected LivingEntity(Level level) {
		super(level);
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return maxHealth;
	}

	public void setHealth(float health) {
		this.health = Math.min(Math.max(health, 0.0F), getMaxHealth());
	}

	public void heal(float amount) {
		if (health > 0.0F) {
			setHealth(health + amount);
		}
	}
}
