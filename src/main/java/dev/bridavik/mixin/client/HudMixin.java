/*
 * Removes the hunger bar and overlays pending recovery on the health row. After vanilla draws the
 * hearts, a half-transparent heart sprite is drawn over each health container that the player's
 * health would reach once pending recovery is added, capped at max health.
 */
package dev.bridavik.mixin.client;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
abstract class HudMixin {
	@Unique
	private static final Identifier FRAGILE_FEAST_FULL_HEART = Identifier.withDefaultNamespace("hud/heart/full");

	@Unique
	private static final Identifier FRAGILE_FEAST_HALF_HEART = Identifier.withDefaultNamespace("hud/heart/half");

	@Unique
	private static final float FRAGILE_FEAST_PREVIEW_ALPHA = 0.5F;

	@Shadow
	private int tickCount;

	@Inject(method = "extractFood", at = @At("HEAD"), cancellable = true)
	private void bridaVik$hideHungerIcons(
			GuiGraphicsExtractor graphics,
			Player player,
			int yLineBase,
			int xRight,
			CallbackInfo ci) {
		ci.cancel();
	}

	@Inject(method = "extractHearts", at = @At("TAIL"))
	private void bridaVik$renderPendingHearts(
			GuiGraphicsExtractor graphics,
			Player player,
			int xLeft,
			int yLineBase,
			int healthRowHeight,
			int heartOffsetIndex,
			float renderedMaxHealth,
			int renderedCurrentHealth,
			int oldHealth,
			int absorption,
			boolean blink,
			CallbackInfo ci) {
		float pending = BridaVikRecovery.getPending(player);
		if (pending <= 0.0F) {
			return;
		}
		int currentHealth = Mth.ceil(player.getHealth());
		float maxHealth = player.getMaxHealth();
		// Target is rounded up like current health, e.g. health 13.0 with 4.5 pending gives
		// ceil(17.5) = 18, which is nine full hearts.
		int targetHealth = Mth.ceil(Math.min(maxHealth, player.getHealth() + pending));
		int healthContainerCount = Mth.ceil(maxHealth / 2.0F);
		int totalContainerCount = healthContainerCount + Mth.ceil(absorption / 2.0F);
		// A seed taken only from tickCount makes the low-health jitter repeatable within a tick;
		// counting down and drawing one value per container fixes which value each container gets.
		RandomSource previewRandom = RandomSource.create((long) (this.tickCount * 312871));
		for (int containerIndex = totalContainerCount - 1; containerIndex >= 0; containerIndex--) {
			int halves = containerIndex * 2;
			int row = containerIndex / 10;
			int column = containerIndex % 10;
			int x = xLeft + column * 8;
			int y = yLineBase - row * healthRowHeight;
			if (currentHealth + absorption <= 4) {
				y += previewRandom.nextInt(2);
			}
			if (containerIndex == heartOffsetIndex) {
				y -= 2;
			}
			// Absorption containers still consume a jitter value and are counted for position, but
			// never get a preview.
			if (containerIndex >= healthContainerCount) {
				continue;
			}
			// Each container covers health halves+1 and halves+2; e.g. current 7, target 10:
			// container 3 (halves 6) holds a real half heart and is completed, container 4 (halves
			// 8) starts empty and gets a full preview.
			boolean completesRealHalfHeart = currentHealth == halves + 1 && targetHealth >= halves + 2;
			boolean startsInEmptyContainer = currentHealth <= halves && targetHealth > halves;
			if (!completesRealHalfHeart && !startsInEmptyContainer) {
				continue;
			}
			// A half sprite is used only where the target ends inside this container.
			boolean half = targetHealth == halves + 1;
			// Clip to the right half so the real half heart stays visible underneath.
			if (completesRealHalfHeart) {
				graphics.enableScissor(x + 5, y, x + 9, y + 9);
			}
			graphics.blitSprite(
					RenderPipelines.GUI_TEXTURED,
					half ? FRAGILE_FEAST_HALF_HEART : FRAGILE_FEAST_FULL_HEART,
					x,
					y,
					9,
					9,
					FRAGILE_FEAST_PREVIEW_ALPHA);
			if (completesRealHalfHeart) {
				graphics.disableScissor();
			}
		}
	}
}
