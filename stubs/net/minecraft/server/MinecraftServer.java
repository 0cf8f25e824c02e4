// Stand-in for the game's server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
  public final class_3324 playerManager = new class_3324();
  public final class_2170 commandManager = new class_2170();

  public class_3324 method_3760() { return playerManager; }

  /**
   * Fires only end-tick listeners, skipping world ticking.
   */
  public void tick() { ServerTickEvents.END_SERVER_TICK.forEach(l -> l.accept(this)); }
}
