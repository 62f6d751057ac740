// Plain stand-in for the game's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
   protected final Mob f_26135_;
   private LivingEntity chosen;

   protected TargetGoal(Mob mob) { f_26135_ = mob; }

   protected abstract LivingEntity find();

   protected LivingEntity owner() { return f_26135_ instanceof TamableAnimal t && t.m_21824_() ? t.m_269323_() : null; }

   protected boolean suitable(LivingEntity target) {
      return target != null && f_26135_.m_21040_(target, TargetingConditions.f_26872_) && f_26135_.m_20270_(target) <= f_26135_.m_21133_(Attributes.f_22277_);
   }

   public boolean m_8036_() {
      chosen = find();
      return suitable(chosen);
   }

   /**
    * Keeps the target while it stays suitable and in range; the game also drops a target that
    * stays unseen for a set number of ticks.
    */
   public boolean m_8045_() {
      LivingEntity target = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : chosen;
      if (!suitable(target)) return false;
      f_26135_.m_6710_(target);
      return true;
   }

   public void m_8056_() { f_26135_.m_6710_(chosen); }

   public void m_8041_() {
      f_26135_.m_6710_(null);
      chosen = null;
   }
}
