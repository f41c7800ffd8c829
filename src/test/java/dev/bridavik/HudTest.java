/*
 * Checks that the health HUD drops the food row and previews queued health as half-transparent
 * hearts.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
	@Test
	void hidesFoodAndPreviewsPendingHealthOnTheShakingHearts() {
		run("hurt 17", "eat 12 4");
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		session.hud.extractPlayerHealth(graphics);
		assertTrue(graphics.lines.stream().noneMatch(line -> line.contains("food")));
		// Health 3 and the preview together reach 7 points: the right half of heart 2 (clipped to
		// x 82-86), heart 3 and half of heart 4, each at that heart's shaken y.
		assertEquals(List.of(
				"hud/heart/half x=93 y=202 alpha=0.5",
				"hud/heart/full x=85 y=201 alpha=0.5",
				"hud/heart/full x=77 y=202 alpha=0.5 clip=82,202-86,211"),
				graphics.lines.stream().filter(line -> line.contains("alpha=0.5")).toList());
	}
}
