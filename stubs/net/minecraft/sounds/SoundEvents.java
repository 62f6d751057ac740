// Plain stand-in for the game's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
   public static final SoundEvent f_11890_ = new SoundEvent("entity.ender_dragon.ambient");
   public static final SoundEvent f_11893_ = new SoundEvent("entity.ender_dragon.flap");
   public static final SoundEvent f_11894_ = new SoundEvent("entity.ender_dragon.growl");
   public static final SoundEvent f_11895_ = new SoundEvent("entity.ender_dragon.hurt");
}
