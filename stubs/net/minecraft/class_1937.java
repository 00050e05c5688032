// Stand-in for Minecraft's World: its registries.
package net.minecraft;

public class class_1937 {
	private final class_5455 registries = new class_5455();

	public class_5455 method_30349() {
		return registries;
	}
}
