/*
 * Builds a full-screen menu from the player's world registries. It keeps two lists, both sorted by
 * display name: one of the enchantments that pass method_8192 for a copy of the held item, and one
 * of every status effect. Clicking a row in the right-hand list sets the current mode's selected
 * index, and the arrow buttons move the shared scrollOffset. Apply reads the level and duration
 * fields, sends an enchant or effect give command for the selection, then closes. Drawing and
 * click handling each recompute the same list geometry from the screen size, so they must change
 * together.
 */
package com.zenritix.enchantmenu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Two modes share one screen: enchantments that apply to the held item (main hand, else off hand),
 * and every status effect. Each mode keeps its own selected index; both share scrollOffset, which
 * the tab buttons reset.
 */
public class EnchantMenuScreen extends class_437 {
	/**
	 * Copy of the main-hand stack, or of the off-hand stack when the main one is empty. It is used
	 * to filter enchantments and to draw the icon.
	 */
	private class_1799 targetItem;
	private class_1657 player;

	// UI Components
	private class_342 levelField;
	private class_342 durationField;
	private class_4185 applyButton;
	private class_4185 closeButton;
	private class_4185 scrollUpButton;
	private class_4185 scrollDownButton;
	private class_4185 enchantsTabButton;
	private class_4185 effectsTabButton;

	/**
	 * Each index points into its own sorted list and starts at 0, so Apply targets the first entry
	 * until a row is clicked.
	 */
	private int selectedEnchantmentIndex = 0;
	private int selectedEffectIndex = 0;
	/**
	 * Shared by both lists and reset to 0 when a tab button switches the mode.
	 */
	private int scrollOffset = 0;
	/**
	 * method_25426 overwrites this to false when both hands are empty, whatever the constructor
	 * was given.
	 */
	private boolean isEnchantMode = true; // true = enchants, false = effects

	// List of all enchantments
	private List<EnchantmentEntry> enchantments = new ArrayList<>();
	// List of all status effects
	private List<EffectEntry> effects = new ArrayList<>();

	// Colors
	private static final int PANEL_BG = 0xAA303030;
	private static final int PANEL_BORDER = 0xAA606060;
	private static final int LIST_BG = 0xAA202020;

	public EnchantMenuScreen() {
		this(true);
	}

	public EnchantMenuScreen(boolean isEnchantMode) {
		super(class_2561.method_43470("Enchantment Menu"));
		this.isEnchantMode = isEnchantMode;
	}

	/**
	 * method_25394 and applySelected use player, targetItem and every widget field without null
	 * checks, so all of them must be assigned here. Without a player the screen closes before
	 * anything is built.
	 */
	@Override
	protected void method_25426() {
		this.player = this.field_22787.field_1724;
		if (this.player == null) {
			this.method_25419();
			return;
		}

		// The hands are read as copies here; applySelected fetches the live stack again when it
		// applies.
		targetItem = this.player.method_6047().method_7972();
		if (targetItem.method_7960()) {
			targetItem = this.player.method_6079().method_7972();
		}
		// If still empty, force effects mode
		if (targetItem.method_7960()) {
			isEnchantMode = false;
		}

		// Load all enchantments applicable to the held item
		var enchantmentRegistry = player.method_37908().method_30349().method_30530(class_7924.field_41265);
		// A null registry leaves its list empty, and the loop also skips keys whose value is null.
		if (enchantmentRegistry != null) {
			for (var key : enchantmentRegistry.method_42021()) {
				var enchantment = enchantmentRegistry.method_29107(key);
				if (enchantment != null && isEnchantmentApplicable(enchantment, targetItem)) {
					enchantments.add(new EnchantmentEntry(enchantment, key));
				}
			}
			// Sorting by the shown string fixes the order that the selected and scroll indices
			// refer to. The comparator rebuilds each name through getDisplayName on every
			// comparison.
			enchantments.sort(Comparator.comparing(e -> e.getDisplayName().getString()));
		}

		// Load all status effects
		var effectRegistry = player.method_37908().method_30349().method_30530(class_7924.field_41208);
		if (effectRegistry != null) {
			for (var key : effectRegistry.method_42021()) {
				var effect = effectRegistry.method_29107(key);
				if (effect != null) {
					effects.add(new EffectEntry(effect, key));
				}
			}
			effects.sort(Comparator.comparing(e -> e.getDisplayName().getString()));
		}

		// Layout dimensions
		int panelX = 10;
		int panelY = 30;

		// Tab buttons
		enchantsTabButton = class_4185.method_46430(class_2561.method_43470("Enchants"), button -> {
			// With both hands empty this tab does nothing, so effects mode stays in force.
			if (!targetItem.method_7960()) {
				isEnchantMode = true;
				scrollOffset = 0;
			}
		}).method_46434(panelX, 5, 100, 20).method_46431();
		this.method_37063(enchantsTabButton);

		effectsTabButton = class_4185.method_46430(class_2561.method_43470("Effects"), button -> {
			isEnchantMode = false;
			scrollOffset = 0;
		}).method_46434(panelX + 105, 5, 100, 20).method_46431();
		this.method_37063(effectsTabButton);

		// Level field
		levelField = new class_342(this.field_22793, panelX, panelY + 75, 80, 20, class_2561.method_43470("Level"));
		// Three characters are enough for the largest accepted level, 255.
		levelField.method_1880(3);
		levelField.method_1852("1");
		levelField.method_1863(this::onLevelChanged);
		this.method_37063(levelField);

		// Duration field (for effects)
		durationField = new class_342(this.field_22793, panelX + 85, panelY + 75, 75, 20, class_2561.method_43470("Duration"));
		// Six characters fit 604800, the largest duration applySelected accepts.
		durationField.method_1880(6);
		durationField.method_1852("60");
		durationField.method_1863(this::onDurationChanged);
		this.method_37063(durationField);

		// Apply button
		applyButton = class_4185.method_46430(class_2561.method_43470("Apply"), button -> {
			applySelected();
		}).method_46434(panelX, panelY + 100, 150, 20).method_46431();
		this.method_37063(applyButton);

		// Close button
		closeButton = class_4185.method_46430(class_2561.method_43470("Close"), button -> {
			this.method_25419();
		}).method_46434(panelX, panelY + 125, 150, 20).method_46431();
		this.method_37063(closeButton);

		// Scroll buttons
		int listPanelY = 30;
		// Matches listPanelHeight in method_25394, so the down arrow sits at the bottom of the
		// right panel. For example, a height of 250 gives 190, which places the arrow at y 200.
		int listPanelHeight = this.field_22790 - 60;
		scrollUpButton = class_4185.method_46430(class_2561.method_43470("^"), button -> scroll(-1))
				.method_46434(this.field_22789 - 25, listPanelY, 25, 20).method_46431();
		this.method_37063(scrollUpButton);

		scrollDownButton = class_4185.method_46430(class_2561.method_43470("v"), button -> scroll(1))
				.method_46434(this.field_22789 - 25, listPanelY + listPanelHeight - 20, 25, 20).method_46431();
		this.method_37063(scrollDownButton);
	}

	/**
	 * Delegates to method_8192 on the enchantment, tested against the copied stack.
	 */
	private boolean isEnchantmentApplicable(class_1887 enchantment, class_1799 stack) {
		return enchantment.method_8192(stack);
	}

	private void scroll(int direction) {
		// Rows drawn per page: 12, or fewer when the list area (height - 110) holds fewer 18-pixel
		// rows. Example: 30 entries and 12 rows give maxScroll 18, so repeated down clicks step
		// 0, 5, 10, 15, 18.
		int rows = Math.min(12, (this.field_22790 - 110) / 18);
		int maxScroll = isEnchantMode
			? Math.max(0, enchantments.size() - rows)
			: Math.max(0, effects.size() - rows);

		if (direction < 0) {
			scrollOffset = Math.max(0, scrollOffset - 5);
		} else {
			scrollOffset = Math.min(maxScroll, scrollOffset + 5);
		}
	}

	private void onLevelChanged(String text) {
	}

	private void onDurationChanged(String text) {
	}

	/**
	 * An early return (index out of range, null key, missing registry entry) leaves the screen
	 * open. Every other path reaches method_25419, even when no command was sent.
	 */
	private void applySelected() {
		if (isEnchantMode) {
			// Apply enchantment
			if (selectedEnchantmentIndex >= enchantments.size()) {
				return;
			}

			int level = 1;
			try {
				// Non-numeric text falls back to 1, and method_15340 keeps the number within 1 to
				// 255: "abc" gives 1, "0" gives 1, "300" gives 255.
				level = Integer.parseInt(levelField.method_1882());
				level = class_3532.method_15340(level, 1, 255);
			} catch (NumberFormatException e) {
				level = 1;
			}

			EnchantmentEntry entry = enchantments.get(selectedEnchantmentIndex);
			var key = entry.registryKey;
			if (key == null) return;

			// Get the registry entry
			var registry = this.player.method_37908().method_30349().method_30530(class_7924.field_41265);
			var registryEntry = registry.method_40264(key).orElse(null);
			if (registryEntry == null) return;

			// Get the actual item (not the copy) - check both hands
			class_1799 actualItem = this.player.method_6047();
			if (actualItem.method_7960()) {
				actualItem = this.player.method_6079();
			}

			if (!actualItem.method_7960()) {
				// Apply enchantment directly to the ItemStack
				actualItem.method_7978(registryEntry, level);
				// The server owns the stack: it gets the same change as a command, as effects do.
				this.field_22787.field_1724.field_3944.method_45730(String.format("enchant %s %s %d",
					this.player.method_5477().getString(), key.method_29177(), level));
			}
		} else {
			// Apply status effect using command
			if (selectedEffectIndex >= effects.size()) {
				return;
			}

			int amplifier = 1;
			try {
				amplifier = Integer.parseInt(levelField.method_1882());
				amplifier = class_3532.method_15340(amplifier, 1, 255);
			} catch (NumberFormatException e) {
				amplifier = 1;
			}

			// For example, a typed level of 1 becomes amplifier 0, and 255 becomes 254.
			amplifier = amplifier - 1; // Command uses 0-based amplifier

			// Invalid text falls back to 60 seconds, the field's initial value.
			int durationSeconds = 60;
			try {
				durationSeconds = Integer.parseInt(durationField.method_1882());
				durationSeconds = class_3532.method_15340(durationSeconds, 1, 604800); // Up to 7 days
			} catch (NumberFormatException e) {
				durationSeconds = 60;
			}

			EffectEntry entry = effects.get(selectedEffectIndex);
			var key = entry.registryKey;
			if (key == null) return;

			// Get effect ID
			var effectId = key.method_29177();
			// Rebuilt as namespace:path, the form of the id the command takes.
			String effectName = effectId.method_12836() + ":" + effectId.method_12832();

			// Build command: /effect give <target> <effect> [seconds] [amplifier] [hideParticles]
			String targetPlayer = this.player.method_5477().getString();
			// For example, level 2 of speed for 60 seconds gives "effect give <name>
			// minecraft:speed 60 1 true".
			String command = String.format("effect give %s %s %d %d true",
				targetPlayer, effectName, durationSeconds, amplifier);

			// Send as a chat command (without leading slash)
			if (this.field_22787 != null && this.field_22787.field_1724 != null) {
				// The command goes out only when field_22787, its field_1724 and method_1562 are
				// all non-null; otherwise the screen still closes with nothing sent.
				if (this.field_22787.method_1562() != null) {
					this.field_22787.field_1724.field_3944.method_45730(command);
				}
			}
		}
		this.method_25419();
	}

	/**
	 * Draws everything by hand each frame, in order: backdrop, left panel, right panel with the
	 * visible slice of the current list, scroll text, title, widgets, and the tooltip last so it
	 * lies over the rest. The duration field is drawn only in effects mode.
	 */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Background
		context.method_25294(0, 0, this.field_22789, this.field_22790, PANEL_BG);

		// Render tabs
		enchantsTabButton.method_25394(context, mouseX, mouseY, delta);
		effectsTabButton.method_25394(context, mouseX, mouseY, delta);

		// Left panel
		int panelX = 10;
		int panelY = 30;
		int panelWidth = 160;
		// The left panel runs from y 30 to 10 pixels above the bottom edge.
		int panelHeight = this.field_22790 - 40;

		context.method_25294(panelX - 2, panelY - 2, panelX + panelWidth + 2, panelY + panelHeight + 2, PANEL_BORDER);
		context.method_25294(panelX - 1, panelY - 1, panelX + panelWidth + 1, panelY + panelHeight + 1, PANEL_BG);

		// Selected item
		if (isEnchantMode && !targetItem.method_7960()) {
			context.method_25303(this.field_22793, "Selected Item:", panelX + 5, panelY + 5, 0xFFFF00);
			context.method_51427(targetItem, panelX + 5, panelY + 20);
		}

		// Labels based on mode
		if (isEnchantMode) {
			context.method_25303(this.field_22793, "Level (1-255):", panelX + 5, panelY + 60, 0xFFFFFF);
		} else {
			context.method_25303(this.field_22793, "Level (1-255):", panelX + 5, panelY + 60, 0xFFFFFF);
			context.method_25303(this.field_22793, "Sec (1-604800):", panelX + 90, panelY + 60, 0xFFFFFF);
		}

		// Right panel
		int listPanelX = this.field_22789 - 240;
		int listPanelY = 30;
		int listPanelWidth = 230;
		int listPanelHeight = this.field_22790 - 60;

		context.method_25294(listPanelX - 2, listPanelY - 2, listPanelX + listPanelWidth + 2, listPanelY + listPanelHeight + 2, PANEL_BORDER);
		context.method_25294(listPanelX - 1, listPanelY - 1, listPanelX + listPanelWidth + 1, listPanelY + listPanelHeight + 1, PANEL_BG);

		// List title
		String listTitle = isEnchantMode ? "Enchantments:" : "Effects:";
		context.method_25303(this.field_22793, listTitle, listPanelX + 5, listPanelY + 5, 0xFFFF00);

		// Render list
		int listX = listPanelX + 5;
		int listY = listPanelY + 25;
		int listW = listPanelWidth - 35;
		// listH equals height minus 110, the same value scroll() divides by 18, so both agree on
		// rows per page.
		int listH = listPanelHeight - 50;

		context.method_25294(listX - 2, listY - 2, listX + listW + 2, listY + listH + 2, LIST_BG);

		// Render items
		List<? extends EntryBase> items = isEnchantMode ? enchantments : effects;
		// For example, a height of 250 gives listH 140 and room for 7 rows; with 30 entries and
		// scrollOffset 25 only 5 remain, so 5 rows are drawn.
		int visibleCount = Math.min(Math.min(12, listH / 18), items.size() - scrollOffset);

		for (int i = 0; i < visibleCount; i++) {
			int actualIndex = i + scrollOffset;
			if (actualIndex >= items.size()) break;

			var entry = items.get(actualIndex);
			var name = entry.getDisplayName();
			int selectedIndex = isEnchantMode ? selectedEnchantmentIndex : selectedEffectIndex;
			// The comparison uses the current mode's index only, so each tab shows its own list's
			// selection.
			int color = (actualIndex == selectedIndex) ? 0x00FF00 : 0xFFFFFF;

			if (actualIndex == selectedIndex) {
				context.method_25294(listX - 1, listY + i * 18 - 1, listX + listW + 1, listY + i * 18 + 17, 0x4000FF00);
			}

			context.method_25303(this.field_22793, name.getString(), listX, listY + i * 18, color);
		}

		// Scroll info
		String scrollInfo = (scrollOffset + 1) + "-" + Math.min(scrollOffset + visibleCount, items.size())
				+ " / " + items.size();
		context.method_25303(this.field_22793, scrollInfo, listPanelX + 5, listPanelY + listPanelHeight - 18, 0x888888);

		// Title
		class_2561 title = class_2561.method_43470(isEnchantMode ? "Enchantment Menu" : "Effects Menu");
		int titleWidth = this.field_22793.method_27525(title);
		context.method_27535(this.field_22793, title, (this.field_22789 - titleWidth) / 2, 5, 0xFFFF00);

		// Render widgets
		levelField.method_25394(context, mouseX, mouseY, delta);
		if (!isEnchantMode) {
			durationField.method_25394(context, mouseX, mouseY, delta);
		}
		applyButton.method_25394(context, mouseX, mouseY, delta);
		closeButton.method_25394(context, mouseX, mouseY, delta);
		scrollUpButton.method_25394(context, mouseX, mouseY, delta);
		scrollDownButton.method_25394(context, mouseX, mouseY, delta);

		// Tooltips
		if (mouseX >= listX && mouseX <= listX + listW && mouseY >= listY && mouseY <= listY + listH) {
			int hoveredIndex = (mouseY - listY) / 18 + scrollOffset;
			if (hoveredIndex >= 0 && hoveredIndex < items.size()) {
				var entry = items.get(hoveredIndex);
				var tooltipName = entry.getDisplayName();
				context.method_51434(this.field_22793, List.of(tooltipName), mouseX, mouseY);
			}
		}
	}

	/**
	 * Recomputes the list bounds from the same numbers as method_25394 (a 230-wide panel, a list
	 * 35 narrower, a height of height minus 110). A layout change there must be repeated here.
	 */
	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		int listPanelX = this.field_22789 - 240;
		int listPanelY = 30;
		int listX = listPanelX + 5;
		int listY = listPanelY + 25;
		int listW = 230 - 35;
		int listH = this.field_22790 - 60 - 50;

		if (mouseX >= listX && mouseX <= listX + listW && mouseY >= listY && mouseY <= listY + listH) {
			// For example, a click 40 pixels below listY falls in row 2, and with scrollOffset 5
			// it selects entry 7.
			int clickedIndex = (int)((mouseY - listY) / 18.0) + scrollOffset;
			List<? extends EntryBase> items = isEnchantMode ? enchantments : effects;
			if (clickedIndex >= 0 && clickedIndex < items.size()) {
				if (isEnchantMode) {
					selectedEnchantmentIndex = clickedIndex;
				} else {
					selectedEffectIndex = clickedIndex;
				}
				return true;
			}
		}

		// Clicks outside the list area or past its last entry go on to the superclass handler.
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	// Base class for entries
	private static abstract class EntryBase {
		public abstract class_2561 getDisplayName();
	}

	// Entry class for enchantments
	private static class EnchantmentEntry extends EntryBase {
		public final class_1887 enchantment;
		public final class_5321<class_1887> registryKey;

		public EnchantmentEntry(class_1887 enchantment, class_5321<class_1887> registryKey) {
			this.enchantment = enchantment;
			this.registryKey = registryKey;
		}

		@Override
		public class_2561 getDisplayName() {
			// Try to get translated name from registry key
			class_2960 id = registryKey.method_29177();
			String translationKey = "enchantment." + id.method_12836() + "." + id.method_12832();

			// Try to get translated text
			class_2561 translated = class_2561.method_43471(translationKey);
			String translatedString = translated.getString();

			// If translation failed (returns the key), use a formatted version of the path
			if (translatedString.isEmpty() || translatedString.equals(translationKey)) {
				// Format the path nicely (e.g., aqua_affinity -> AQUA AFFINITY)
				String formattedName = id.method_12832().replace("_", " ").toUpperCase();
				return class_2561.method_43470(formattedName);
			}

			return translated;
		}
	}

	// Entry class for status effects
	private static class EffectEntry extends EntryBase {
		public final class_1291 effect;
		public final class_5321<class_1291> registryKey;

		public EffectEntry(class_1291 effect, class_5321<class_1291> registryKey) {
			this.effect = effect;
			this.registryKey = registryKey;
		}

		@Override
		public class_2561 getDisplayName() {
			// Try to get translated name from registry key
			class_2960 id = registryKey.method_29177();
			String translationKey = "effect." + id.method_12836() + "." + id.method_12832();

			// Try to get translated text
			class_2561 translated = class_2561.method_43471(translationKey);
			String translatedString = translated.getString();

			// If translation failed (returns the key), use a formatted version of the path
			if (translatedString.isEmpty() || translatedString.equals(translationKey)) {
				// Format the path nicely
				String formattedName = id.method_12832().replace("_", " ").toUpperCase();
				return class_2561.method_43470(formattedName);
			}

			return translated;
		}
	}
}
