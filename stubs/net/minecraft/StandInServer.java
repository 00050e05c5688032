// Stand-in for the game's server: prints each command and runs `effect give` and `enchant` on the player.
package net.minecraft;

public class StandInServer {
	public static void execute(class_1657 player, String command) {
		System.out.println("[Server] received: " + command);
		String[] args = command.split(" ");
		if (args.length == 4 && args[0].equals("enchant") && args[1].equals(player.method_5477().getString())) {
			class_2378<class_1887> enchantments = player.method_37908().method_30349().method_30530(class_7924.field_41265);
			for (class_5321<class_1887> key : enchantments.method_42021()) {
				if (key.method_29177().toString().equals(args[2]) && !player.method_6047().method_7960()) {
					// Any level goes onto any held item here; the game's enchant command refuses
					// levels above the maximum and unsupported items.
					player.method_6047().method_7978(enchantments.method_40264(key).get(), Integer.parseInt(args[3]));
					System.out.println("[Server] enchanted the main hand of " + args[1] + " with " + args[2]);
					return;
				}
			}
		}
		if (args.length < 6 || !command.startsWith("effect give ") || !args[2].equals(player.method_5477().getString())) {
			System.out.println("[Server] unknown or incomplete command");
			return;
		}
		class_2378<class_1291> effects = player.method_37908().method_30349().method_30530(class_7924.field_41208);
		for (class_5321<class_1291> key : effects.method_42021()) {
			if (key.method_29177().toString().equals(args[3])) {
				player.method_6092(new class_1293(effects.method_40264(key).get(), Integer.parseInt(args[4]) * 20, Integer.parseInt(args[5])));
				System.out.println("[Server] gave " + args[3] + " to " + args[2]);
				return;
			}
		}
		System.out.println("[Server] unknown effect " + args[3]);
	}
}
