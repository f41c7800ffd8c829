// Stand-in for Minecraft 26.2's ValueInput: saved values read with defaults.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Number> values) {
	public int getIntOr(String key, int fallback) {
		return values.getOrDefault(key, fallback).intValue();
	}

	public float getFloatOr(String key, float fallback) {
		return values.getOrDefault(key, fallback).floatValue();
	}
}
