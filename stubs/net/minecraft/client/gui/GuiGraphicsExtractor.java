// Stand-in for Minecraft 26.2's GuiGraphicsExtractor: it records each draw as one line of text.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();
	private String clip = "";

	public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height, float alpha) {
		lines.add(sprite.path() + " x=" + x + " y=" + y + " alpha=" + alpha + clip);
	}

	public void enableScissor(int x0, int y0, int x1, int y1) {
		clip = " clip=" + x0 + "," + y0 + "-" + x1 + "," + y1;
	}

	public void disableScissor() {
		clip = "";
	}
}
