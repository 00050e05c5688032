// Stand-in for Minecraft's ClickableWidget: a labelled box that takes clicks and prints itself.
package net.minecraft;

public abstract class class_339 {
	protected final int x, y, width, height;
	protected final class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public boolean method_25405(double mouseX, double mouseY) {
		// Skips the active and visible checks that Minecraft's ClickableWidget makes.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void method_25348(double mouseX, double mouseY) {
	}

	protected abstract String describe();

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		System.out.printf("%s at %d,%d %dx%d%n", describe(), x, y, width, height);
	}
}
