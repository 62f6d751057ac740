// Plain stand-in for the game's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
   private boolean tame, orderedToSit, inSittingPose;
   private UUID owner;

   protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

   public boolean m_21824_() { return tame; }
   public void m_7105_(boolean tame) { this.tame = tame; }
   public boolean m_21825_() { return orderedToSit; }
   public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
   public boolean m_21827_() { return inSittingPose; }
   public void m_21837_(boolean inSittingPose) { this.inSittingPose = inSittingPose; }
   public void m_21816_(UUID owner) { this.owner = owner; }

   /**
    * Searches every living entity in the level; the game looks up only players by this UUID.
    */
   public LivingEntity m_269323_() {
      for (Entity e : m_9236_().entities) if (e instanceof LivingEntity l && e.m_20148_().equals(owner)) return l;
      return null;
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      if (owner != null) tag.putUUID("Owner", owner);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      if (tag.getUUID("Owner") != null) {
         m_21816_(tag.getUUID("Owner"));
         m_7105_(true);
      }
   }
}
