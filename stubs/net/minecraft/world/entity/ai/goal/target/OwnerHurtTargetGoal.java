// Plain stand-in for the game's OwnerHurtTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
   public OwnerHurtTargetGoal(TamableAnimal animal) { super(animal); }
   /**
    * Skips the game's checks that the animal is not ordered to sit and that the hit is new.
    */
   protected LivingEntity find() { return owner() == null ? null : owner().m_21214_(); }
}
