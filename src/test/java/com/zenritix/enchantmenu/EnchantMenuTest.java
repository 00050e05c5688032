package com.zenritix.enchantmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the mod through the launcher and the console, as the README starts it. */
class EnchantMenuTest {
	/**
	 * Targets on the default 640 by 360 screen; key V only raises the binding's press count, so
	 * OPEN adds a tick for the menu to act on it, and APPLY and CLOSE end in a tick too.
	 */
	private static final String OPEN = "key V\ntick", LEVEL = "click 20 110", SECONDS = "click 100 110";
	private static final String APPLY = "click 20 135\ntick", CLOSE = "click 20 160\ntick";
	private static final String ENCHANTS_TAB = "click 20 10", EFFECTS_TAB = "click 120 10";
	/**
	 * The down arrow sits 45 pixels above the bottom edge: 360 - 45 = 315 here, and 240 - 45 = 195
	 * in the short-screen case.
	 */
	private static final String UP = "click 620 35", DOWN = "click 620 315";
	private static String start;

	interface Job {
		void run() throws Exception;
	}

	@BeforeAll
	static void boot() throws Exception {
		// Launcher.boot returns at once after its first run, so the mod initializes a single time
		// for the whole class.
		start = capture(() -> {
			Launcher.boot();
			Launcher.run(new ByteArrayInputStream("tick\n".getBytes()));
		});
	}

	private static String capture(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	/** One console session on a new client; its last tick lets the menu key's edge flag clear. */
	private static String run(String... lines) throws Exception {
		return capture(() -> Launcher.run(new ByteArrayInputStream((String.join("\n", lines) + "\ntick\n").getBytes())));
	}

	/** The list panel's texts as drawn: title, rows, counter. */
	private static List<String> listed(String out) {
		// Only texts drawn at x 405 belong to the list panel; the dot does not cross line ends, so
		// each match stays within one printed line.
		return Pattern.compile("text \"(.*)\" at 405,").matcher(out).results().map(m -> m.group(1)).toList();
	}

	@Test
	void startLoadsTheModAndAppliesItsMixins() {
		// Launcher.boot runs all main entrypoints before client ones; key 86 is the char code of
		// V.
		assertTrue(start.indexOf("EnchantMenu mod initialized!") < start.indexOf("EnchantMenu client initialized! Keybind: V"));
		assertTrue(start.contains("key binding key.enchantmenu.open registered: key 86"));
		for (String mixin : List.of("ClientPlayerEntityMixin", "LivingEntityMixin", "StatusEffectInstanceMixin")) {
			assertTrue(start.contains("Mixing " + mixin + " from enchantmenu.mixins.json"), mixin);
		}
	}

	@Test
	void keyOpensTheMenuOncePerPressInTheModeOfTheHands() throws Exception {
		String out = run(OPEN, "render", "key V", CLOSE, "status", "hold minecraft:diamond_sword", OPEN, "render");
		assertEquals("Effects:", listed(out).get(0));
		// Matched as one block: V pressed with the menu open is not passed on, so the close click,
		// its tick and the status report follow directly.
		assertTrue(out.contains("key 86 not seen: a screen is open\nclicked\nticked 1\nmain hand: empty"));
		assertTrue(out.contains("screen: none"));
		assertEquals("Enchantments:", listed(out.substring(out.indexOf("screen: none"))).get(0));
	}

	@Test
	void appliedEnchantmentLandsOnTheHeldItemAtTheTypedLevel() throws Exception {
		String out = run("hold minecraft:diamond_sword", OPEN, "render 410 150", "click 410 150", LEVEL, "type 5", APPLY, "status");
		assertEquals(List.of("Enchantments:", "BANE OF ARTHROPODS", "FIRE ASPECT", "KNOCKBACK", "LOOTING", "MENDING",
				"SHARPNESS", "SMITE", "SWEEPING EDGE", "UNBREAKING", "1-9 / 9"), listed(out));
		assertTrue(out.contains("tooltip [SHARPNESS] at 410,150"));
		assertTrue(out.contains("main hand: minecraft:diamond_sword {minecraft:sharpness=5}"));
		assertTrue(out.contains("[Server] received: enchant Player minecraft:sharpness 5"));
		assertTrue(out.contains("screen: none"));
	}

	@Test
	void appliedEffectIsSentAsACommandAndGiven() throws Exception {
		String out = run(OPEN, "click 410 78", LEVEL, "type 2", SECONDS, "type 30", APPLY, "status");
		assertTrue(out.contains("[Server] received: effect give Player minecraft:fire_resistance 30 1 true"));
		assertTrue(out.contains("effects: [minecraft:fire_resistance amplifier 1, 599 ticks left]"));
	}

	@Test
	void badNumbersFallBackAndOutOfRangeOnesAreClamped() throws Exception {
		String out = run("hold minecraft:diamond_sword", OPEN, LEVEL, "type x", APPLY, "status",
				OPEN, LEVEL, "type 999", APPLY, "status", "hold empty",
				OPEN, LEVEL, "type", SECONDS, "type x", APPLY, OPEN, LEVEL, "type 999", SECONDS, "type 0", APPLY);
		// No row was clicked, so the first row applies: an unreadable level falls back to 1 and
		// 999 is clamped to 255.
		assertTrue(out.contains("{minecraft:bane_of_arthropods=1}"));
		assertTrue(out.contains("{minecraft:bane_of_arthropods=255}"));
		// With empty hands the first effect applies: an empty level and unreadable seconds give
		// amplifier 0 for 60 seconds; level 999 with 0 seconds gives amplifier 254 (255 - 1) for 1
		// second.
		assertTrue(out.contains("effect give Player minecraft:blindness 60 0 true"));
		assertTrue(out.contains("effect give Player minecraft:blindness 1 254 true"));
	}

	@Test
	void enchantsTabIsRefusedWithEmptyHands() throws Exception {
		String out = run(OPEN, ENCHANTS_TAB, "render");
		assertEquals("Effects:", listed(out).get(0));
	}

	@Test
	void scrollingStopsAtItsBoundsAndATabSwitchShowsRowsAgain() throws Exception {
		String out = run(OPEN, DOWN, DOWN, DOWN, "render", UP, UP, "render", CLOSE,
				"hold minecraft:diamond_sword", OPEN, EFFECTS_TAB, DOWN, DOWN, ENCHANTS_TAB, "render");
		List<String> listed = listed(out);
		// Index 13 is the first render's counter after the title and 12 rows: three down clicks
		// stop at rows 9-20, as 20 effects with 12 shown allow an offset of 8 at most.
		assertEquals("9-20 / 20", listed.get(13));
		assertEquals("1-12 / 20", listed.get(27));
		assertEquals(List.of("Enchantments:", "BANE OF ARTHROPODS"), listed.subList(28, 30));
		assertEquals("1-9 / 9", listed.get(listed.size() - 1));
		System.setProperty("gui.height", "240");
		try {
			String low = run(OPEN, "click 620 195", "click 620 195", "click 620 195", "click 410 167", APPLY);
			assertTrue(low.contains("effect give Player minecraft:wither 60 0 true"));
		} finally {
			// Cleared in finally because class_310 reads gui.height on every screen it sets, and
			// later sessions need the default 360.
			System.clearProperty("gui.height");
		}
	}

	@Test
	void effectsDoNotRunOutByThemselves() throws Exception {
		// One second is 20 ticks, yet after 40 ticks the instance is still listed at 0 ticks left:
		// reaching zero does not remove it.
		String out = run("/effect give Player minecraft:speed 1 0 true", "tick 40", "status");
		assertTrue(out.contains("effects: [minecraft:speed amplifier 0, 0 ticks left]"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void registeredDurationRemovesTheEffectOnItsTickOnEitherSide() throws Exception {
		// Everything goes through Launcher.LOADER because it defines its own woven copies of these
		// classes; the test's own CustomEffectDurations is a separate class with a separate map.
		Class<?> living = Launcher.LOADER.loadClass("net.minecraft.class_1309"), world = Launcher.LOADER.loadClass("net.minecraft.class_1937");
		Object server = living.getConstructor(world).newInstance(world.getConstructor().newInstance());
		Field field = living.getDeclaredField("statusEffects");
		field.setAccessible(true);
		for (int ticks : new int[] {3, 0, 2}) {
			run("/effect give Player minecraft:speed 60 0 true");
			Object client = Launcher.LOADER.loadClass("net.minecraft.class_310").getMethod("method_1551").invoke(null);
			Object player = client.getClass().getField("field_1724").get(client), ticked = ticks == 2 ? server : client;
			Map<Object, Object> effects = (Map<Object, Object>) field.get(ticks == 2 ? server : player);
			if (ticks == 2) {
				// putAll shares the client's instances, so the server map holds the very object
				// whose identity hash gets registered.
				effects.putAll((Map<?, ?>) field.get(player));
			}
			Launcher.LOADER.loadClass(CustomEffectDurations.class.getName())
					.getMethod("registerCustomEffectDuration", Launcher.LOADER.loadClass("net.minecraft.class_1293"), int.class)
					.invoke(null, effects.values().iterator().next(), ticks);
			Method tick = ticked.getClass().getMethod(ticks == 2 ? "tick" : "method_1574");
			// A count of n keeps the effect through n - 1 ticks and removes it on the n-th; a
			// count of 0 skips the loop and removes it on the first tick.
			for (int i = 1; i < ticks; i++) {
				tick.invoke(ticked);
				assertEquals(1, effects.size());
			}
			tick.invoke(ticked);
			assertTrue(effects.isEmpty());
		}
	}

	@Test
	void autoJumpIsOfferedForBootsAndMakesThemJump() throws Exception {
		String out = run("hold minecraft:diamond_boots", OPEN, "render", "click 410 60", APPLY, "wear", "tick 5", "status");
		assertEquals("Auto Jump", listed(out).get(1));
		assertTrue(out.contains("feet: minecraft:diamond_boots {enchantmenu:auto_jump=1}"));
		assertTrue(out.contains("jumps: 3"));
		assertTrue(run("wear minecraft:diamond_boots", "tick 5", "status").contains("on ground: true; jumps: 0"));
	}
}
