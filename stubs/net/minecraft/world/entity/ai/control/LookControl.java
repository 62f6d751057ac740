// Plain stand-in for the game's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
   public LookControl(Mob mob) {}
   public void m_8128_() {}
}
