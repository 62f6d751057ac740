// Plain stand-in for the game's NeutralMob.
package net.minecraft.world.entity;

public interface NeutralMob {
   int m_6784_();
   default boolean m_21660_() { return m_6784_() > 0; }
}
