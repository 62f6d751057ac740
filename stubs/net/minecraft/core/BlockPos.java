// Plain stand-in for the game's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
   public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

   public BlockPos(int x, int y, int z) { super(x, y, z); }
   public static BlockPos containing(double x, double y, double z) { return new BlockPos((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z)); }
   public BlockPos m_6630_(int n) { return new BlockPos(m_123341_(), m_123342_() + n, m_123343_()); }
   public BlockPos m_7494_() { return m_6630_(1); }
   public BlockPos m_7495_() { return m_6630_(-1); }
   public BlockPos m_121996_(Vec3i v) { return new BlockPos(m_123341_() - v.m_123341_(), m_123342_() - v.m_123342_(), m_123343_() - v.m_123343_()); }
   public MutableBlockPos m_122032_() { return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_()); }

   /**
    * Has no setters, unlike the game's MutableBlockPos.
    */
   public static class MutableBlockPos extends BlockPos {
      public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
   }
}
