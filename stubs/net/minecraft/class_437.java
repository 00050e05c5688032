// Stand-in for Minecraft's Screen: a size, child widgets, clicks passed to the child under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789, field_22790;
	final List<class_339> children = new ArrayList<>();
	class_339 focused;

	/**
	 * The title is dropped here, where Minecraft's Screen keeps it.
	 */
	protected class_437(class_2561 title) {
	}

	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_339 child : children) {
			// Any mouse button clicks here, unlike Minecraft's widgets, which check the button.
			if (child.method_25405(mouseX, mouseY)) {
				focused = child;
				child.method_25348(mouseX, mouseY);
				return true;
			}
		}
		return false;
	}

	public boolean method_25421() {
		return true;
	}
}
