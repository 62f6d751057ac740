// Plain stand-in for the game's DragonPhaseInstance.
package net.minecraft.world.entity.boss.enderdragon.phases;

public interface DragonPhaseInstance {
   void m_6989_();
   void m_7083_();
   void m_7081_();
   float m_7072_();
   float m_7089_();
   EnderDragonPhase<? extends DragonPhaseInstance> m_7309_();
}
