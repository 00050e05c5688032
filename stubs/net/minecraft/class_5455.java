// Stand-in for Minecraft's DynamicRegistryManager: vanilla enchantments and effects, and mods' data/<id>/enchantment/*.json.
package net.minecraft;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import net.fabricmc.loader.Launcher;

public class class_5455 {
	private static final String ENCHANTMENTS = "sharpness=sharp_weapon smite=weapon bane_of_arthropods=weapon"
			+ " knockback=sword fire_aspect=fire_aspect looting=sword sweeping_edge=sword unbreaking=durability"
			+ " mending=durability protection=armor fire_protection=armor blast_protection=armor"
			+ " projectile_protection=armor thorns=armor feather_falling=foot_armor depth_strider=foot_armor"
			+ " frost_walker=foot_armor soul_speed=foot_armor respiration=head_armor aqua_affinity=head_armor";
	private static final String EFFECTS = "speed slowness haste mining_fatigue strength instant_health"
			+ " instant_damage jump_boost nausea regeneration resistance fire_resistance water_breathing"
			+ " invisibility blindness night_vision hunger weakness poison wither";
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	public class_5455() {
		// Only the listed vanilla enchantments and effects exist here, where Minecraft loads them
		// all from data packs.
		class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
		for (String entry : ENCHANTMENTS.split(" ")) {
			String[] pair = entry.split("=");
			enchantments.add("minecraft", pair[0], new class_1887("minecraft:enchantable/" + pair[1]));
		}
		for (String mod : Launcher.MODS) {
			URL folder = getClass().getClassLoader().getResource("data/" + mod + "/enchantment");
			if (folder == null) {
				continue;
			}
			try (Stream<Path> files = Files.list(Path.of(folder.toURI()))) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = file.getFileName().toString();
					String items = new JsonParser().parse(Files.readString(file)).getAsJsonObject().get("supported_items").getAsString();
					enchantments.add(mod, name.substring(0, name.length() - 5), new class_1887(items.replace("#", "")));
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		class_2378<class_1291> effects = new class_2378<>(class_7924.field_41208);
		for (String path : EFFECTS.split(" ")) {
			effects.add("minecraft", path, new class_1291());
		}
		registries.put(class_7924.field_41265, enchantments);
		registries.put(class_7924.field_41208, effects);
	}

	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		// An unknown key gives null here, where Minecraft throws IllegalStateException for a
		// missing registry.
		return (class_2378<E>) registries.get(key);
	}
}
