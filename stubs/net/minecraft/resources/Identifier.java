// Stand-in for Minecraft 26.2's Identifier.
package net.minecraft.resources;

/**
 * Namespaces and paths go unchecked here; the real class rejects invalid characters.
 */
public record Identifier(String namespace, String path) {
	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}
}
