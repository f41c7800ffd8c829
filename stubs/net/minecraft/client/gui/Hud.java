// Stand-in for Minecraft 26.2's Hud: the health and food rows, on a 320x240 screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.Player;

public class Hud {
	private int tickCount;

	public void tick() {
		tickCount++;
	}

	public void extractPlayerHealth(GuiGraphicsExtractor graphics) {
		Player player = Minecraft.getInstance().player;
		int health = Mth.ceil(player.getHealth());
		// The real Hud passes absorption, a regeneration bob index, old health and blink; here
		// they are 0, -1, current health and false.
		extractHearts(graphics, player, 69, 201, 10, -1, player.getMaxHealth(), health, health, 0, false);
		extractFood(graphics, player, 201, 251);
	}

	private void extractHearts(GuiGraphicsExtractor graphics, Player player, int xLeft, int yLineBase,
			int healthRowHeight, int heartOffsetIndex, float maxHealth, int currentHealth, int oldHealth,
			int absorption, boolean blink) {
		RandomSource random = RandomSource.create((long) (tickCount * 312871));
		for (int index = Mth.ceil(maxHealth / 2.0F) + Mth.ceil(absorption / 2.0F) - 1; index >= 0; index--) {
			int x = xLeft + index % 10 * 8;
			int y = yLineBase - index / 10 * healthRowHeight;
			if (currentHealth + absorption <= 4) {
				y += random.nextInt(2);
			}
			if (index == heartOffsetIndex) {
				y -= 2;
			}
			blit(graphics, "hud/heart/container", x, y);
			if (index * 2 + 1 < currentHealth) {
				blit(graphics, "hud/heart/full", x, y);
			} else if (index * 2 + 1 == currentHealth) {
				blit(graphics, "hud/heart/half", x, y);
			}
		}
	}

	private void extractFood(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight) {
		for (int index = 0; index < 10; index++) {
			// Always full; the real row follows the food level.
			blit(graphics, "hud/food_full", xRight - index * 8 - 9, yLineBase);
		}
	}

	private static void blit(GuiGraphicsExtractor graphics, String sprite, int x, int y) {
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(sprite), x, y, 9, 9, 1.0F);
	}
}
