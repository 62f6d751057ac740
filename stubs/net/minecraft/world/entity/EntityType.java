// Plain stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
   public static final EntityType<Player> PLAYER = Builder.m_20704_(Player::new, MobCategory.MONSTER).m_20712_("player");
   public static final EntityType<EnderDragon> ENDER_DRAGON = Builder.m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20699_(16, 8).m_20712_("ender_dragon");
   static {
      PLAYER.attributes = Monster.m_33035_().m_22265_();
      ENDER_DRAGON.attributes = Monster.m_33035_().m_22268_(Attributes.f_22276_, 200).m_22265_();
   }
   public final String name;
   public final EntityDimensions dimensions;
   /**
    * Default attributes sit on the type here and are set in the static block; the game keeps them
    * in a separate registry.
    */
   public AttributeSupplier attributes;
   private final EntityFactory<T> factory;

   private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String name) {
      this.factory = factory;
      this.dimensions = dimensions;
      this.name = name;
   }

   public T m_20615_(Level level) { return factory.create(this, level); }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public static class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private EntityDimensions dimensions = EntityDimensions.m_20398_(0.6F, 1.8F);

      private Builder(EntityFactory<T> factory) { this.factory = factory; }
      /**
       * The category is dropped here; the game stores it on the type.
       */
      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
      public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20398_(width, height); return this; }
      public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, dimensions, name); }
   }
}
