// Stand-in for Minecraft's RegistryKeys: the keys of the registries the mod reads.
package net.minecraft;

public class class_7924 {
	public static final class_5321<class_2378<class_1887>> field_41265 = root("enchantment");
	public static final class_5321<class_2378<class_1291>> field_41208 = root("mob_effect");

	private static <T> class_5321<class_2378<T>> root(String path) {
		return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
	}
}
