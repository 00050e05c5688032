// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantments and their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_9304 {
	final Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();

	public Set<class_6880<class_1887>> method_57534() {
		// Mutable here, where Minecraft's set is unmodifiable.
		return levels.keySet();
	}

	@Override
	public String toString() {
		return levels.toString();
	}
}
