// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1309 {
  public final UUID uuid = UUID.randomUUID();
  public final List<class_1799> dropped = new ArrayList<>();
  public final List<String> actionBar = new ArrayList<>();

  public UUID method_5667() { return uuid; }
  public class_1661 method_31548() { return inventory; }
  public void method_7328(class_1799 stack, boolean keepOwner) { dropped.add(stack); }

  /**
   * Chat messages vanish here; the game displays them.
   */
  public void method_7353(class_2561 text, boolean overlay) {
    if (overlay) actionBar.add(text.getString());
  }
}
