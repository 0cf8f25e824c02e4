/*
 * Adds two operator-only commands, setMaxTotems and setTotemCooldown, through Fabric's command
 * registration event. Each parses one integer argument, writes it into TotemLimiter's static
 * settings and sends the caller a confirmation in the language picked by TotemLimiter.LANGUAGE.
 * The settings are held only in memory, so a change made here lasts only as long as those static
 * fields do.
 */
package com.pririra.totemlimiter;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModCommands {
  /**
   * Must be called during mod initialisation, as ModInit does. From then on, the callback adds the
   * commands whenever Fabric fires the registration event.
   */
  public static void register() {
    CommandRegistrationCallback.EVENT.register(
        (dispatcher, registryAccess, environment) -> {
          registerCommands(dispatcher);
        });
  }

  private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {

    // Brigadier reaches executes only when the limit argument is present and lies between 0 and
    // 64. Any other input fails parsing before TotemLimiter is touched.
    dispatcher.register(
        class_2170.method_9247("setMaxTotems")
            .requires(source -> source.method_9259(2)) // permission level 2
            .then(
                class_2170.method_9244("limit", IntegerArgumentType.integer(0, 64))
                    .executes(
                        ctx -> {
                          int limit = IntegerArgumentType.getInteger(ctx, "limit");
                          TotemLimiter.setMaxTotems(limit);
                          String msg =
                              TotemLimiter.LANGUAGE == TotemLimiter.Language.DE
                                  ? "§aMaximale Totems gesetzt auf " + limit + "."
                                  : "§aMax totems set to " + limit + ".";
                          ctx.getSource().method_9226(() -> class_2561.method_30163(msg), false);
                          // Returning 1 reports one successful execution back to Brigadier.
                          return 1;
                        })));

    // The seconds argument has a lower bound of 0 and no upper bound, so any non-negative int is
    // accepted.
    dispatcher.register(
        class_2170.method_9247("setTotemCooldown")
            .requires(source -> source.method_9259(2))
            .then(
                class_2170.method_9244("seconds", IntegerArgumentType.integer(0))
                    .executes(
                        ctx -> {
                          int seconds = IntegerArgumentType.getInteger(ctx, "seconds");
                          TotemLimiter.setCooldown(seconds);
                          String msg =
                              TotemLimiter.LANGUAGE == TotemLimiter.Language.DE
                                  ? "§aTotem-Cooldown gesetzt auf " + seconds + " Sekunden."
                                  : "§aTotem cooldown set to " + seconds + " seconds.";
                          ctx.getSource().method_9226(() -> class_2561.method_30163(msg), false);
                          return 1;
                        })));
  }
}
