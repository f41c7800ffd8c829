// Stand-in for Minecraft 26.2's RenderPipelines; a pipeline is only a name here.
package net.minecraft.client.renderer;

public final class RenderPipelines {
	public static final String GUI_TEXTURED = "gui_textured";
}
