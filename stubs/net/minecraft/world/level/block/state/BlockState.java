// Plain stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockState {
   private final boolean air;

   public BlockState(boolean air) { this.air = air; }
   public boolean m_60795_() { return air; }
   /**
    * Always 0.6 here; Forge asks the block.
    */
   public float getFriction(Level level, BlockPos pos, Entity entity) { return 0.6F; }
}
