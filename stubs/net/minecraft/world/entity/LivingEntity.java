// Plain stand-in for the game's LivingEntity; after a hurt it can't be hurt for 10 ticks.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
   public float f_20883_, f_20885_;
   private final AttributeSupplier attributes;
   private float health;
   private int invulnerableTime;
   private LivingEntity lastHurtByMob, lastHurtMob;

   protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      attributes = type.attributes;
      health = (float)m_21133_(Attributes.f_22276_);
   }

   public double m_21133_(Attribute attribute) { return attributes.value(attribute); }
   public float m_21223_() { return health; }
   public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, (float)m_21133_(Attributes.f_22276_))); }
   public boolean m_21224_() { return health <= 0; }
   public boolean m_6084_() { return !m_21224_(); }
   public void m_5634_(float amount) { if (!m_21224_()) m_21153_(health + amount); }
   public LivingEntity m_21188_() { return lastHurtByMob; }
   /**
    * Kept until it is replaced; the game also clears it when that mob dies or after 100 ticks.
    */
   public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; }
   public LivingEntity m_21214_() { return lastHurtMob; }
   public void m_21335_(Entity mob) { lastHurtMob = mob instanceof LivingEntity l ? l : null; }
   public RandomSource m_217043_() { return f_19796_; }
   public boolean m_6549_(EntityType<?> type) { return true; }
   public void m_267651_(boolean flying) {}

   public boolean m_6469_(DamageSource source, float amount) {
      if (m_21224_() || invulnerableTime > 0) return false;
      // Sets 10 ticks and refuses every hit while they last; the game sets 20 and, while above 10,
      // still applies the amount by which a hit exceeds the last one.
      invulnerableTime = 10;
      m_21153_(health - amount);
      if (source.entity instanceof LivingEntity attacker) {
         m_6703_(attacker);
         attacker.m_21335_(this);
      }
      return true;
   }

   public void m_8119_() {
      MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
      super.m_8119_();
      if (invulnerableTime > 0) invulnerableTime--;
      m_8107_();
   }

   public void m_8107_() {
      if (!m_9236_().m_5776_()) serverAiStep();
      m_7023_(Vec3.f_82478_);
   }

   protected void serverAiStep() {}

   /** Moves by the delta movement; there is no gravity here. */
   public void m_7023_(Vec3 input) {
      m_19920_(0.02F, input);
      m_6478_(MoverType.SELF, m_20184_());
   }
}
