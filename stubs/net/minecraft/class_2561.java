// Stand-in for Minecraft's Text: a literal, or a key looked up in each loaded mod's en_us.json.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import net.fabricmc.loader.Launcher;

public class class_2561 {
	private static final Map<String, String> LANG = new HashMap<>();
	private final String text;

	static {
		for (String mod : Launcher.MODS) {
			InputStream in = class_2561.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
			if (in != null) {
				LANG.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
			}
		}
	}

	private class_2561(String text) {
		this.text = text;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public static class_2561 method_43471(String key) {
		// Looked up once, from en_us only; the game resolves the key in the current language when
		// read.
		return new class_2561(LANG.getOrDefault(key, key));
	}

	public String getString() {
		return text;
	}
}
