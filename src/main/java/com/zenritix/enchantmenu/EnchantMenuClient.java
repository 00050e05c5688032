/*
 * Registers a key binding on GLFW V and checks it at the end of each client tick, opening an
 * EnchantMenuScreen once per press. The static wasKeyPressed flag carries the key's state from one
 * tick to the next, so holding the key does not reopen the screen every tick.
 */
package com.zenritix.enchantmenu;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnchantMenuClient implements ClientModInitializer {
	public static final String MOD_ID = "enchantmenu";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Keybind to open the enchant menu
	public static class_304 openMenuKey;
	/**
	 * Set on the first tick that method_1436 returns true and cleared on the first tick it returns
	 * false.
	 */
	public static boolean wasKeyPressed = false;

	@Override
	public void onInitializeClient() {
		// Register the keybind (V key)
		openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.enchantmenu.open",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_V,
				"category.enchantmenu"
		));

		LOGGER.info("EnchantMenu client initialized! Keybind: V");

		// Register tick event to check for keypress
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Check if key was just pressed (not held)
			if (openMenuKey.method_1436()) {
				// Only the first tick of a press opens the screen, because later ticks of the same
				// press find the flag already set.
				if (!wasKeyPressed) {
					wasKeyPressed = true;
					openEnchantMenu(client);
				}
			} else {
				wasKeyPressed = false;
			}
		});
	}

	private void openEnchantMenu(class_310 client) {
		// When field_1724 is null, no screen is built.
		if (client.field_1724 == null) return;
		client.method_1507(new EnchantMenuScreen());
	}
}
