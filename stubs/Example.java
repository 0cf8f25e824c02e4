// The example start: the mod on the server stand-in, a player and an operator.
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
  public static void main(String[] args) throws Exception {
    Loader.load("main");
    var server = new MinecraftServer();
    var commands = server.commandManager.dispatcher;
    var player = new class_3222();
    var operator = new class_2168(2, new java.util.ArrayList<>());
    player.inventory.slots[0] = new class_1799(class_1802.field_8288, 1);
    player.inventory.slots[1] = new class_1799(class_1802.field_8288, 1);
    server.playerManager.add(player);
    server.tick();
    commands.execute("setMaxTotems 2", operator);
    commands.execute("setTotemCooldown 5", operator);
    player.method_6095(new class_1282());
    player.method_6095(new class_1282());
    server.tick();
    System.out.println(operator.feedback() + "\n" + player.actionBar);
    System.out.println("dropped: " + player.dropped.size());
  }
}
