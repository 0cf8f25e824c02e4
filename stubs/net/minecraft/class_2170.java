// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
  public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

  public class_2170() {
    // Passes 0 as registries and environment, where the game passes objects.
    CommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, 0, 0));
  }

  public static ArgumentBuilder<class_2168> method_9247(String word) {
    return new ArgumentBuilder<>(word, null);
  }

  public static ArgumentBuilder<class_2168> method_9244(String name, IntegerArgumentType type) {
    return new ArgumentBuilder<>(name, type);
  }
}
