// Plain stand-in for the game's AbstractDragonPhaseInstance.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public abstract class AbstractDragonPhaseInstance implements DragonPhaseInstance {
   protected final EnderDragon f_31176_;

   public AbstractDragonPhaseInstance(EnderDragon dragon) { f_31176_ = dragon; }
   public void m_6989_() {}
   public void m_7083_() {}
   public void m_7081_() {}
   public float m_7072_() { return 0.6F; }
   /**
    * Uses the full speed once; the game divides 0.7 by horizontal speed plus 1 twice, with one
    * factor capped at 40.
    */
   public float m_7089_() { return 0.7F / (1.0F + (float)f_31176_.m_20184_().m_82553_()); }
}
