// Stand-in for Minecraft's KeyBinding: a key code that counts its presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	private static final List<class_304> ALL = new ArrayList<>();
	public final String id, category;
	public final int code;
	private int timesPressed;

	public class_304(String id, class_3675.class_307 type, int code, String category) {
		this.id = id;
		this.code = code;
		this.category = category;
		ALL.add(this);
	}

	public static void onKeyPressed(int code) {
		// Every binding with the code counts the press; the game credits one binding per key.
		ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
