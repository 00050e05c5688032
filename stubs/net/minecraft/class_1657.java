// Stand-in for Minecraft's PlayerEntity: a named living entity with two hands.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final String name;

	public class_1657(class_1937 world, String name) {
		super(world);
		this.name = name;
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.field_6173);
	}

	public class_1799 method_6079() {
		return method_6118(class_1304.field_6171);
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}
}
