// Plain stand-in for the game's EnderDragonPhaseManager.
package net.minecraft.world.entity.boss.enderdragon.phases;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPhaseManager {
   private final EnderDragon dragon;
   private final Map<EnderDragonPhase<?>, DragonPhaseInstance> instances = new HashMap<>();
   private DragonPhaseInstance current;

   public EnderDragonPhaseManager(EnderDragon dragon) { this.dragon = dragon; }

   public void m_31416_(EnderDragonPhase<?> phase) {
      if (current != null && current.m_7309_() == phase) return;
      if (current != null) current.m_7081_();
      // No phase id is written to the dragon's synced data, which the game does on the server.
      current = m_31418_(phase);
      current.m_7083_();
   }

   public <T extends DragonPhaseInstance> T m_31418_(EnderDragonPhase<T> phase) { return (T)instances.computeIfAbsent(phase, p -> p.create(dragon)); }

   public DragonPhaseInstance m_31415_() { return current; }
}
