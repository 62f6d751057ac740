// Plain stand-in for the game's EntityDimensions.
package net.minecraft.world.entity;

public class EntityDimensions {
   public final float width, height;

   private EntityDimensions(float width, float height) { this.width = width; this.height = height; }
   public static EntityDimensions m_20398_(float width, float height) { return new EntityDimensions(width, height); }
}
