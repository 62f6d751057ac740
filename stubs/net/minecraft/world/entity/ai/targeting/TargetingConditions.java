// Plain stand-in for the game's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
   public static final TargetingConditions f_26872_ = new TargetingConditions();

   /**
    * Makes no line-of-sight check, unlike the game's version.
    */
   public boolean test(LivingEntity attacker, LivingEntity target) {
      return target != attacker && target.m_6084_() && !target.m_5833_() && !(target instanceof Player p && p.m_7500_()) && attacker.m_6549_(target.m_6095_());
   }
}
