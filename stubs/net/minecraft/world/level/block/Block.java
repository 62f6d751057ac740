// Plain stand-in for the game's Block: one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
   private final BlockState state;

   public Block(boolean air, float friction) { state = new BlockState(air, friction); }
   public BlockState m_49966_() { return state; }
}
