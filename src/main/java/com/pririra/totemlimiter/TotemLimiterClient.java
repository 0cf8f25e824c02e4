/*
 * Client entry point with an empty body; all limiter behaviour is registered from ModInit.
 */
package com.pririra.totemlimiter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TotemLimiterClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {}
}
