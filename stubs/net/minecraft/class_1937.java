// Stand-in for Minecraft's World: its side and its registries.
package net.minecraft;

public class class_1937 {
	private final boolean isClient;
	private final class_5455 registries = new class_5455();

	public class_1937(boolean isClient) {
		this.isClient = isClient;
	}

	public class_5455 method_30349() {
		return registries;
	}

	public boolean method_8608() {
		return isClient;
	}
}
