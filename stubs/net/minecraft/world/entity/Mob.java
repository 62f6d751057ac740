// Plain stand-in for the game's Mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
   public final GoalSelector f_21345_ = new GoalSelector();
   public final GoalSelector f_21346_ = new GoalSelector();
   protected LookControl f_21365_ = new LookControl(this);
   protected MoveControl f_21342_ = new MoveControl(this);
   private final BodyRotationControl bodyRotationControl;
   private LivingEntity target;

   protected Mob(EntityType<? extends Mob> type, Level level) {
      super(type, level);
      // The navigation made here is dropped, so the mob keeps none; the game stores it as the
      // mob's navigation.
      m_6037_(level);
      bodyRotationControl = m_7560_();
      if (!level.m_5776_()) m_8099_();
   }

   protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
   protected BodyRotationControl m_7560_() { return new BodyRotationControl(this); }
   protected void m_8099_() {}
   public LivingEntity m_5448_() { return target; }
   public void m_6710_(LivingEntity target) { this.target = target; }
   public boolean m_21040_(LivingEntity target, TargetingConditions conditions) { return conditions.test(this, target); }
   /**
    * Deals only the attack-damage value; the game also adds enchantment bonuses and knockback.
    */
   public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource(this), (float)m_21133_(Attributes.f_22281_)); }
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) { return spawnData; }
   public boolean m_6573_(Player player) { return true; }

   protected void serverAiStep() {
      f_21346_.tick();
      f_21345_.tick();
      f_21342_.m_8126_();
      f_21365_.m_8128_();
      bodyRotationControl.m_8121_();
   }
}
