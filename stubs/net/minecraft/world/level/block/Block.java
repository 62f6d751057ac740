// Plain stand-in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
   private final BlockState state;

   public Block(boolean air) { state = new BlockState(air); }
   public BlockState m_49966_() { return state; }
}
