// Plain stand-in for the game's DragonHoldingPatternPhase.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class DragonHoldingPatternPhase extends AbstractDragonPhaseInstance {
   /**
    * Follows no flight path; the game's phase steers the dragon round the central pillars.
    */
   public DragonHoldingPatternPhase(EnderDragon dragon) { super(dragon); }
   public EnderDragonPhase<DragonHoldingPatternPhase> m_7309_() { return EnderDragonPhase.f_31377_; }
}
