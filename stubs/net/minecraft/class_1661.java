// Stand-in for the game's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
  /**
   * The game's inventory holds 41 slots.
   */
  public final class_1799[] slots = new class_1799[36];

  { Arrays.fill(slots, class_1799.EMPTY); }

  public int method_5439() { return slots.length; }
  public class_1799 method_5438(int slot) { return slots[slot]; }
  public void method_5441(int slot) { slots[slot] = class_1799.EMPTY; }
}
