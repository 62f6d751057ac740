// Plain stand-in for the game's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
   public final double minX, minY, minZ, maxX, maxY, maxZ;

   /**
    * Stores the corners as given, while the game's AABB sorts each axis into min and max.
    */
   public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
   }
   public AABB m_82400_(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
   public boolean m_82381_(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
   public AABB m_82338_(BlockPos p) { return new AABB(minX + p.m_123341_(), minY + p.m_123342_(), minZ + p.m_123343_(), maxX + p.m_123341_(), maxY + p.m_123342_(), maxZ + p.m_123343_()); }
}
