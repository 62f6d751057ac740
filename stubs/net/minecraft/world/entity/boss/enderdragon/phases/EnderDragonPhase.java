// Plain stand-in for the game's EnderDragonPhase; m_31402_ is public, as the access transformer makes it.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPhase<T extends DragonPhaseInstance> {
   public static final EnderDragonPhase<DragonHoldingPatternPhase> f_31377_ = m_31402_(DragonHoldingPatternPhase.class, "HoldingPattern");
   private final Class<? extends DragonPhaseInstance> type;
   private final String name;

   private EnderDragonPhase(Class<? extends DragonPhaseInstance> type, String name) { this.type = type; this.name = name; }

   /**
    * Registers nothing and assigns no id; the game adds each phase to its phase table by index.
    */
   public static <T extends DragonPhaseInstance> EnderDragonPhase<T> m_31402_(Class<T> type, String name) { return new EnderDragonPhase<>(type, name); }

   public DragonPhaseInstance create(EnderDragon dragon) {
      try {
         return type.getConstructor(EnderDragon.class).newInstance(dragon);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public String toString() { return name; }
}
