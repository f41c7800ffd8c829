// Stand-in for Minecraft 26.2's DamageSource.
package net.minecraft.world.damagesource;

public class DamageSource {
}
