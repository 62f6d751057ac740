// Plain stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
   public final Entity entity;
   private final List<TagKey> tags;

   /**
    * Tags come directly, not from a damage type.
    */
   public DamageSource(Entity entity, TagKey... tags) { this.entity = entity; this.tags = List.of(tags); }
   public boolean m_269533_(TagKey tag) { return tags.contains(tag); }
}
