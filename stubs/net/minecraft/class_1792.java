// Stand-in for Minecraft's Item, with the few items the console hands out and their tags.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_1792 {
	public static final Map<String, class_1792> ITEMS = new HashMap<>();
	public final String id;
	public final List<String> tags;

	public class_1792(String path, String... tags) {
		this.id = "minecraft:" + path;
		// Tags are fixed at construction; the game loads item tags from data packs.
		this.tags = Stream.of(tags).map(tag -> "minecraft:enchantable/" + tag).toList();
		ITEMS.put(id, this);
	}

	static {
		new class_1792("stick");
		new class_1792("diamond_sword", "sword", "sharp_weapon", "weapon", "fire_aspect", "durability");
		new class_1738("diamond_boots", class_1304.field_6166, "foot_armor", "armor", "durability");
		new class_1738("diamond_helmet", class_1304.field_6169, "head_armor", "armor", "durability");
	}
}
