/*
 * Checks the mod through one shared server: operators set the limits with commands, then ticks and
 * method_6095 calls on players and a mob must drop surplus totems, show action-bar warnings and
 * enforce the cooldown. Both tests share the server and the mod's static settings, so the second
 * test sets its own maximum before ticking.
 */
package com.pririra.totemlimiter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Only locals name an entity here, so that the loader weaves it before it loads. */
class TotemLimiterTest {
  static MinecraftServer server;

  @BeforeAll
  static void start() throws Exception {
    // Entrypoints must run before the server is built, because the command manager hands its
    // dispatcher to registration listeners in its constructor.
    Loader.load("main", "client", "fabric-datagen");
    server = new MinecraftServer();
  }

  static class_1799 totems(int count) {
    return new class_1799(class_1802.field_8288, count);
  }

  static String run(String line, int level) {
    var source = new class_2168(level, new ArrayList<>());
    server.commandManager.dispatcher.execute(line, source);
    return source.feedback().get(0);
  }

  @Test
  void eachTickDropsTheTotemsPastTheLimitAnOperatorSets() {
    assertEquals("§aMax totems set to 2.", run("setMaxTotems 2", 2));
    assertThrows(Exception.class, () -> run("setMaxTotems 65", 2));
    assertThrows(Exception.class, () -> run("setMaxTotems 0", 1));
    var player = new class_3222();
    var slots = player.inventory.slots;
    server.playerManager.add(player);
    slots[0] = totems(2);
    slots[1] = new class_1799(new class_1792(), 5);
    slots[2] = totems(1);
    server.tick();
    // Slot 0 holds exactly the limit of two and keeps them, so the single totem in slot 2 is the
    // one dropped, and the other item's stack is untouched.
    assertEquals(List.of(2, 5, 0), List.of(slots[0].count(), slots[1].count(), slots[2].count()));
    assertEquals(1, player.dropped.size());
    assertEquals(List.of("§cYou may only carry 2 totem(s)."), player.actionBar);
  }

  @Test
  void cooldownHoldsBackPlayersAndCountsDownFromTheNextSecond() throws InterruptedException {
    assertEquals("§aTotem cooldown set to 20 seconds.", run("setTotemCooldown 20", 2));
    TotemLimiter.setMaxTotems(3);
    var player = new class_3222();
    var mob = new class_1309();
    var hit = new class_1282();
    assertFalse(player.method_6095(hit));
    player.inventory.slots[0] = totems(3);
    mob.inventory.slots[0] = totems(2);
    server.playerManager.add(player);
    // Waits until the next whole second, for example 700 ms at 12.3 s, so the first tick reports
    // 20 seconds and the tick one second later reports 19.
    Thread.sleep(1000 - System.currentTimeMillis() % 1000);
    assertTrue(player.method_6095(hit) && mob.method_6095(hit) && mob.method_6095(hit));
    server.tick();
    assertFalse(player.method_6095(hit));
    Thread.sleep(1000);
    server.tick();
    assertEquals(List.of("§cTotem cooldown active! Wait 20 more seconds.",
        "§cTotem cooldown active! Wait 19 more seconds."), player.actionBar);
    TotemLimiter.resetCooldown(player.uuid);
    assertTrue(player.method_6095(hit));
    // Three totems, less the use before the cooldown and this one, leave one.
    assertEquals(1, player.inventory.slots[0].count());
  }
}
