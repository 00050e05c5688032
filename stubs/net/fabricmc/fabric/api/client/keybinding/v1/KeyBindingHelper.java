// Stand-in for Fabric API's KeyBindingHelper: registers a key binding with the client.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 binding) {
		System.out.println("[Client] key binding " + binding.id + " registered: key " + binding.code + " in " + binding.category);
		return binding;
	}
}
