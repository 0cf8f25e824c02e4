// Stand-in for the game's ServerCommandSource.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public record class_2168(int level, List<String> feedback) {
  public boolean method_9259(int needed) { return level >= needed; }

  /**
   * Ignores toOps, which informs operators.
   */
  public void method_9226(Supplier<class_2561> text, boolean toOps) {
    feedback.add(text.get().getString());
  }
}
