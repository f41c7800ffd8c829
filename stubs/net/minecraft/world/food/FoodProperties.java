// Stand-in for Minecraft 26.2's FoodProperties.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
	/**
	 * Only feeds; the real method also plays eating sounds.
	 */
	public void onConsume(Level level, LivingEntity user, ItemStack stack, Consumable consumable) {
		if (user instanceof Player player) {
			player.getFoodData().eat(this);
		}
	}
}
