// Stand-in for Minecraft's StatusEffectInstance: an effect, its amplifier and the ticks left.
package net.minecraft;

public class class_1293 {
	private final class_6880<class_1291> effect;
	private final int amplifier;
	private int duration;

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_6880<class_1291> method_5579() {
		return effect;
	}

	public boolean tick(class_1309 entity) {
		// The entity goes unused here; the game also applies the effect to it.
		duration = Math.max(0, duration - 1);
		return duration > 0;
	}

	@Override
	public String toString() {
		return effect + " amplifier " + amplifier + ", " + duration + " ticks left";
	}
}
