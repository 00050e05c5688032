// Stand-in for Minecraft's DrawContext: prints what is drawn instead of drawing it.
package net.minecraft;

import java.util.List;

public class class_332 {
	/**
	 * Fills nothing here, where Minecraft's DrawContext fills the rectangle with the colour.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_25303(class_327 renderer, String text, int x, int y, int color) {
		System.out.printf("text \"%s\" at %d,%d #%06X%n", text, x, y, color);
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		method_25303(renderer, text.getString(), x, y, color);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		System.out.printf("item %s at %d,%d%n", stack, x, y);
	}

	public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
		System.out.printf("tooltip %s at %d,%d%n", lines.stream().map(class_2561::getString).toList(), x, y);
	}
}
