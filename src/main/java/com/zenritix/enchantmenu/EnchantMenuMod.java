/*
 * Common initializer that only logs a startup line. It registers nothing itself.
 */
package com.zenritix.enchantmenu;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnchantMenuMod implements ModInitializer {
	public static final String MOD_ID = "enchantmenu";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("EnchantMenu mod initialized!");
	}
}
