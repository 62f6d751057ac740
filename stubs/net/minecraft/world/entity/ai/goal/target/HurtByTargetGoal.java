// Plain stand-in for the game's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class HurtByTargetGoal extends TargetGoal {
   /**
    * The classes are ignored; the game does not retaliate against attackers of those types.
    */
   public HurtByTargetGoal(Mob mob, Class<?>... ignored) { super(mob); }
   public HurtByTargetGoal m_26044_(Class<?>... others) { return this; }
   protected LivingEntity find() { return f_26135_.m_21188_(); }
}
