// Stand-in for the game's LivingEntity.
package net.minecraft;

public class class_1309 {
  public final class_1661 inventory = new class_1661();

  /** Uses up a totem in the first slot. */
  public boolean method_6095(class_1282 source) {
    var hand = inventory.method_5438(0);
    if (hand.item() != class_1802.field_8288) return false;
    int left = hand.count() - 1;
    inventory.slots[0] = left > 0 ? new class_1799(hand.item(), left) : class_1799.EMPTY;
    return true;
  }
}
