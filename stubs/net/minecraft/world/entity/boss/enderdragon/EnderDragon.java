// Plain stand-in for the game's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhaseManager;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
   private final EnderDragonPhaseManager phaseManager = new EnderDragonPhaseManager(this);

   public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
      super(type, level);
      phaseManager.m_31416_(EnderDragonPhase.f_31377_);
   }

   public EnderDragonPhaseManager m_31157_() { return phaseManager; }

   public void m_8107_() {
      // Only ticks the current phase on the server and moves nothing, unlike the game's dragon.
      if (!m_9236_().m_5776_()) phaseManager.m_31415_().m_6989_();
   }
}
