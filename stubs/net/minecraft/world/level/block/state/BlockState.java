// Plain stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockState {
   private final boolean air;
   private final float friction;

   public BlockState(boolean air, float friction) { this.air = air; this.friction = friction; }
   public boolean m_60795_() { return air; }
   public float getFriction(Level level, BlockPos pos, Entity entity) { return friction; }
}
