// Stand-in for the game's keyboard, mouse and screen: one command a line, answered on standard output.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Console {
	public static void run(InputStream in) throws IOException {
		class_310 client = new class_310();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		System.out.println("Console ready: hold, offhand, wear, key, click, type, tick, render, /COMMAND, status");
		for (String line; (line = reader.readLine()) != null; ) {
			try {
				command(client, line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void command(class_310 client, String line) {
		class_746 player = client.field_1724;
		class_437 screen = client.field_1755;
		String[] words = line.split(" ");
		String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
		switch (words[0]) {
			case "hold", "offhand", "wear" -> {
				class_1304 slot = words[0].equals("hold") ? class_1304.field_6173
						: words[0].equals("offhand") ? class_1304.field_6171 : class_1304.field_6166;
				class_1799 stack = arg.isEmpty() ? player.method_6047() : item(arg);
				if (arg.isEmpty()) {
					player.method_5673(class_1304.field_6173, class_1799.field_8037);
				}
				player.method_5673(slot, stack);
				System.out.println(words[0] + ": " + stack);
			}
			case "key" -> {
				int code = arg.length() == 1 ? Character.toUpperCase(arg.charAt(0)) : Integer.parseInt(arg);
				if (screen == null) {
					class_304.onKeyPressed(code);
				}
				System.out.println("key " + code + (screen == null ? " pressed" : " not seen: a screen is open"));
			}
			case "click" -> System.out.println(screen != null
					&& screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0)
					? "clicked" : "nothing there");
			case "type" -> {
				if (screen != null && screen.focused instanceof class_342 field) {
					field.method_1852(arg);
					System.out.println("field: \"" + field.method_1882() + "\"");
				} else {
					System.out.println("no text field focused");
				}
			}
			case "tick" -> {
				int count = arg.isEmpty() ? 1 : Integer.parseInt(arg);
				for (int i = 0; i < count; i++) {
					client.method_1574();
				}
				System.out.println("ticked " + count);
			}
			case "render" -> {
				if (screen == null) {
					System.out.println("no screen");
				} else {
					int x = words.length > 2 ? Integer.parseInt(words[1]) : 0;
					int y = words.length > 2 ? Integer.parseInt(words[2]) : 0;
					screen.method_25394(new class_332(), x, y, 0);
				}
			}
			case "status" -> {
				System.out.println("main hand: " + player.method_6047() + "; off hand: " + player.method_6079()
						+ "; feet: " + player.method_6118(class_1304.field_6166));
				System.out.println("effects: " + player.statusEffects.values());
				System.out.println("on ground: " + player.onGround + "; jumps: " + player.jumps);
				System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
			}
			default -> {
				if (line.startsWith("/")) {
					player.field_3944.method_45730(line.substring(1));
				} else if (!line.isEmpty()) {
					System.out.println("unknown command: " + line);
				}
			}
		}
	}

	private static class_1799 item(String id) {
		if (id.equals("empty")) {
			return class_1799.field_8037;
		}
		class_1792 item = class_1792.ITEMS.get(id);
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + id);
		}
		return new class_1799(item);
	}
}
