/*
 * Mod startup entry point: installs the tick-based limiter, then the commands.
 */
package com.pririra.totemlimiter;

import net.fabricmc.api.ModInitializer;

public class ModInit implements ModInitializer {
  @Override
  public void onInitialize() {
    TotemLimiter.register();
    ModCommands.register();
  }
}
