// Plain stand-in for the game's DamageTypeTags.
package net.minecraft.tags;

public class DamageTypeTags {
   public static final TagKey f_268738_ = new TagKey("bypasses_invulnerability");
}
