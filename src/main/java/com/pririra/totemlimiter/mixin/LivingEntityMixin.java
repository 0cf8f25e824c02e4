/*
 * Hooks the living-entity death-protector check so that a player still on cooldown cannot be saved
 * by it, and a successful save starts the cooldown.
 */
package com.pririra.totemlimiter.mixin;

import com.pririra.totemlimiter.TotemLimiter;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
  /**
   * Runs at both HEAD and RETURN. At HEAD, an active cooldown forces false and cancels before the
   * original body runs. At RETURN, the same check repeats, and then the returned value decides
   * whether a use is recorded.
   */
  @Inject(
      method = "tryUseDeathProtector",
      at = {@At("HEAD"), @At("RETURN")},
      cancellable = true)
  private void onTryUseDeathProtector(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
    // Only class_3222 instances are affected; other entities keep the original result.
    if ((Object) this instanceof class_3222 player) {
      UUID playerId = player.method_5667();
      int remaining = TotemLimiter.getCooldownRemainingSeconds(playerId);
      if (remaining > 0) {
        player.method_7353(
            class_2561.method_30163(
                "§cTotem cooldown active! Wait " + remaining + " more seconds."),
            true);
        cir.setReturnValue(false);
        cir.cancel();
        return;
      }
      // Only at RETURN is a value set, so the cooldown starts once a totem was used.
      if (cir.getReturnValueZ()) TotemLimiter.registerTotemUse(playerId);
    }
  }
}
