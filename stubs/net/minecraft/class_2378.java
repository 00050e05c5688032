// Stand-in for Minecraft's Registry: values under their keys, in the order they were added.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
	private final class_5321<class_2378<T>> key;
	private final Map<class_5321<T>, T> entries = new LinkedHashMap<>();

	public class_2378(class_5321<class_2378<T>> key) {
		this.key = key;
	}

	public void add(String namespace, String path, T value) {
		entries.put(class_5321.method_29179(key, class_2960.method_60655(namespace, path)), value);
	}

	public Set<class_5321<T>> method_42021() {
		return entries.keySet();
	}

	public T method_29107(class_5321<T> key) {
		return entries.get(key);
	}

	public Optional<class_6880<T>> method_40264(class_5321<T> key) {
		// A new entry is made on every call; the game returns the one stored per key.
		return Optional.ofNullable(entries.get(key)).map(value -> new class_6880.class_6883<>(key, value));
	}
}
