// Stand-in for Minecraft 26.2's Consumable component.
package net.minecraft.world.item.component;

public record Consumable() {
}
