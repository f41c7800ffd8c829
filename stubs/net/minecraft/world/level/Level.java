// Stand-in for Minecraft 26.2's Level: only its game time.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
	private long gameTime;

	public long getGameTime() {
		return gameTime;
	}

	public void tickTime() {
		gameTime++;
	}
}
