// Stand-in for Minecraft's Enchantment: accepts an item that carries its supported-items tag.
package net.minecraft;

public record class_1887(String supportedItems) {
	public boolean method_8192(class_1799 stack) {
		return !stack.method_7960() && stack.method_7909().tags.contains(supportedItems);
	}
}
