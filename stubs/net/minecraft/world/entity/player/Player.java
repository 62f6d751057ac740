// Plain stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
   /**
    * Set directly here; the game reads both from the player's game mode.
    */
   public boolean creative, spectator;

   public Player(EntityType<? extends Player> type, Level level) { super(type, level); }
   public boolean m_7500_() { return creative; }
   public boolean m_5833_() { return spectator; }
}
