// Stand-in for Minecraft 26.2's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
}
