// Stand-in for Minecraft's StatusEffect: known by its registry key alone.
package net.minecraft;

public class class_1291 {
}
