// Stand-in for Minecraft's ClientPlayNetworkHandler: hands chat commands to the stand-in server.
package net.minecraft;

public class class_634 {
	private final class_310 client;

	public class_634(class_310 client) {
		this.client = client;
	}

	public void method_45730(String command) {
		StandInServer.execute(client.field_1724, command);
	}
}
