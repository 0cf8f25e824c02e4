// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int min, int max) {
  public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }

  public static IntegerArgumentType integer(int min, int max) {
    return new IntegerArgumentType(min, max);
  }

  public static int getInteger(CommandContext<?> context, String name) {
    // A missing argument name fails here with NullPointerException from unboxing null, unlike
    // Brigadier, which throws IllegalArgumentException.
    return context.arguments().get(name);
  }
}
