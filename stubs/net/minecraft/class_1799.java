// Stand-in for the game's ItemStack.
package net.minecraft;

public record class_1799(class_1792 item, int count) {
  public static final class_1799 EMPTY = new class_1799(null, 0);

  /**
   * The game returns air for EMPTY.
   */
  public class_1792 method_7909() { return item; }
  public int method_7947() { return count; }
  public class_1799 method_7972() { return new class_1799(item, count); }
}
