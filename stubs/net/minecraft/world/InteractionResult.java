// Stand-in for Minecraft 26.2's InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	PASS;

	public boolean consumesAction() {
		return this == SUCCESS;
	}
}
