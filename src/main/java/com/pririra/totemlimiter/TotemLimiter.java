/*
 * Keeps the totem limit and cooldown as static, in-memory settings and enforces them for every
 * online player at the end of each server tick. On each tick, the handler trims each inventory to
 * the allowed count and shows a countdown while a cooldown runs. The mixin calls registerTotemUse
 * and getCooldownRemainingSeconds to start and check the per-player cooldown. The commands change
 * the settings at run time through setMaxTotems and setCooldown.
 */
package com.pririra.totemlimiter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TotemLimiter {

  public static enum Language {
    DE,
    EN,
  }

  /**
   * Fixed at EN; ModCommands and this class choose their message text by this constant.
   */
  protected static final Language LANGUAGE = Language.EN;

  /**
   * 0 is allowed and means every matching stack is removed, because any positive count exceeds it.
   */
  private static int maxTotems = 1;
  /**
   * Holds wall-clock milliseconds of each player's last use. Entries leave only through
   * resetCooldown.
   */
  private static final Map<UUID, Long> lastTotemUse = new HashMap<>();
  private static int cooldownSeconds = 20;

  public static void setMaxTotems(int max) {
    maxTotems = Math.max(0, max);
  }

  public static void setCooldown(int seconds) {
    cooldownSeconds = Math.max(0, seconds);
  }

  public static void resetCooldown(UUID playerId) {
    lastTotemUse.remove(playerId);
  }

  public static int getCooldownRemainingSeconds(UUID playerId) {
    long now = System.currentTimeMillis();
    if (!lastTotemUse.containsKey(playerId)) return 0;
    long last = lastTotemUse.get(playerId);
    // Elapsed time is floored to whole seconds. With a 20 s cooldown, 19 999 ms elapsed gives 19
    // and leaves 1, while 20 000 ms gives 0.
    int remaining = cooldownSeconds - (int) ((now - last) / 1000);
    return Math.max(0, remaining);
  }

  public static void enforceLimitAndNotify(class_3222 player) {
    int totemCount = 0;
    List<Integer> removeSlots = new ArrayList<>();
    for (int i = 0; i < player.method_31548().method_5439(); i++) {
      class_1799 stack = player.method_31548().method_5438(i);
      if (stack.method_7909() == class_1802.field_8288) {
        totemCount += stack.method_7947();
        // The count accumulates across slots, so the stack that first pushes it past the limit,
        // and every later one, is dropped whole rather than split. With limit 1, stacks of 1 and 1
        // keep the first, but a single stack of 3 is dropped entirely.
        if (totemCount > maxTotems) {
          player.method_7328(stack.method_7972(), false);
          removeSlots.add(i);
        }
      }
    }
    // Slots are cleared only after the scan, once every over-limit stack has been copied and
    // dropped.
    for (int slot : removeSlots) {
      player.method_31548().method_5441(slot);
    }
    if (!removeSlots.isEmpty()) {
      String message =
          LANGUAGE == Language.DE
              ? "§cDu darfst nur maximal " + maxTotems + " Totem(s) besitzen."
              : "§cYou may only carry " + maxTotems + " totem(s).";
      player.method_7353(class_2561.method_30163(message), true);
    }
  }

  public static void registerTotemUse(UUID playerId) {
    lastTotemUse.put(playerId, System.currentTimeMillis());
  }

  public static void register() {
    ServerTickEvents.END_SERVER_TICK.register(
        server -> {
          long now = System.currentTimeMillis();
          for (class_3222 player : server.method_3760().method_14571()) {
            enforceLimitAndNotify(player);
            UUID id = player.method_5667();
            if (getCooldownRemainingSeconds(id) > 0) {
              long lastUse = lastTotemUse.get(id);
              long secondsPassed = (now - lastUse) / 1000;
              long remaining = cooldownSeconds - secondsPassed;
              // The second-bucket test suppresses the message while now is in the same wall-clock
              // second as the use. For example, with a cooldown of 20, a use at 10 500 ms and now
              // at 13 200 ms gives 18 seconds remaining and a message.
              if (remaining >= 0 && (now / 1000) != (lastUse / 1000)) {
                player.method_7353(
                    class_2561.method_30163(
                        LANGUAGE == Language.DE
                            ? "§cTotem-Cooldown aktiv! Warte noch " + remaining + " Sekunden."
                            : "§cTotem cooldown active! Wait " + remaining + " more seconds."),
                    true);
              }
            }
          }
        });
  }
}
