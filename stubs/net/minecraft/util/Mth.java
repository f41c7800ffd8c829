// Stand-in for Minecraft 26.2's Mth.
package net.minecraft.util;

public final class Mth {
	public static int ceil(float value) {
		return (int) Math.ceil(value);
	}

	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
}
