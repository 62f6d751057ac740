// Plain stand-in for the game's UniformInt.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
   private final int min, max;

   public UniformInt(int min, int max) { this.min = min; this.max = max; }
   public int m_214085_(RandomSource random) { return min + random.m_188503_(max - min + 1); }
}
