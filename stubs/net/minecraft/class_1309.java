// Stand-in for Minecraft's LivingEntity: equipment, status effects, ground and jumps.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 {
	protected Map<class_6880<class_1291>, class_1293> statusEffects = new HashMap<>();
	final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private final class_1937 world;
	boolean onGround = true;
	int airTicks;
	int jumps;

	public class_1309(class_1937 world) {
		this.world = world;
	}

	public void tick() {
		statusEffects.values().removeIf(effect -> !effect.tick(this));
		if (airTicks > 0 && --airTicks == 0) {
			onGround = true;
		}
	}

	public class_1937 method_37908() {
		return world;
	}

	public boolean method_24828() {
		return onGround;
	}

	public void method_6043() {
		onGround = false;
		airTicks = 2;
		jumps++;
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public void method_6092(class_1293 effect) {
		// A second effect of the same kind replaces the first; the game merges it into the
		// existing instance.
		statusEffects.put(effect.method_5579(), effect);
	}

	public void method_6016(class_6880<class_1291> effect) {
		statusEffects.remove(effect);
	}
}
