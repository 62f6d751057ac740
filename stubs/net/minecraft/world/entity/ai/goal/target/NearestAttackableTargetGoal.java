// Plain stand-in for the game's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
   private final Class<T> targetType;
   private final Predicate<LivingEntity> predicate;

   /**
    * mustSee is ignored, so there is no line-of-sight check; the game also searches only at random
    * tick intervals.
    */
   public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> predicate) {
      super(mob);
      this.targetType = targetType;
      this.predicate = predicate;
   }

   protected AABB m_7255_(double distance) { return f_26135_.m_20191_().m_82400_(distance); }

   protected LivingEntity find() {
      return f_26135_.m_9236_().m_6443_(targetType, m_7255_(f_26135_.m_21133_(Attributes.f_22277_)), e -> predicate.test(e) && suitable(e))
            .stream().min(Comparator.comparingDouble(e -> e.m_20280_(f_26135_))).orElse(null);
   }
}
