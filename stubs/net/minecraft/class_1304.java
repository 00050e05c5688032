// Stand-in for Minecraft's EquipmentSlot: main hand, off hand, feet, head.
package net.minecraft;

public enum class_1304 {
	field_6173, field_6171, field_6166, field_6169
}
