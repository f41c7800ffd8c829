// Stand-in for Minecraft 26.2's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
	private final Level level;

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	/**
	 * Does nothing here; the real one marks the entity removed.
	 */
	public void remove(RemovalReason reason) {
	}

	public enum RemovalReason {
		UNLOADED_WITH_PLAYER,
		CHANGED_DIMENSION
	}
}
