// Stand-in for Minecraft's MinecraftClient: a headless client with one world, its player and a screen (height from gui.height).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	public final class_327 field_1772 = new class_327();
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310() {
		instance = this;
		field_1724 = new class_746(new class_1937(), new class_634(this));
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			// Width is fixed at 640 and height comes from gui.height, default 360, not from the
			// scaled window.
			screen.method_25423(this, 640, Integer.getInteger("gui.height", 360));
		}
	}

	public class_634 method_1562() {
		return field_1724 == null ? null : field_1724.field_3944;
	}

	public void method_1574() {
		if (field_1724 != null) {
			field_1724.tick();
		}
		ClientTickEvents.END_CLIENT_TICK.handlers.forEach(handler -> handler.onEndTick(this));
	}
}
