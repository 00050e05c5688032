// Stand-in for Minecraft's ItemStack: an item and its enchantments.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	private final class_9304 enchantments = new class_9304();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_7960() {
		// Only a null item is empty here; the game also counts air or a count of zero.
		return item == null;
	}

	public class_1792 method_7909() {
		return item;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item);
		copy.enchantments.levels.putAll(enchantments.levels);
		return copy;
	}

	public void method_7978(class_6880<class_1887> enchantment, int level) {
		enchantments.levels.put(enchantment, level);
	}

	public class_9304 method_58657() {
		return enchantments;
	}

	@Override
	public String toString() {
		return item == null ? "empty" : item.id + " " + enchantments;
	}
}
