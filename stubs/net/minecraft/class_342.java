// Stand-in for Minecraft's TextFieldWidget: text, a length limit and a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> listener;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		// Existing text is not cut to the new limit here, unlike Minecraft, which truncates it.
		this.maxLength = maxLength;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (listener != null) {
			listener.accept(this.text);
		}
	}

	public String method_1882() {
		return text;
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	@Override
	protected String describe() {
		return "field " + message.getString() + " \"" + text + "\"";
	}
}
