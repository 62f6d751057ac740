// Plain stand-in for the game's EntityType, holding the attributes that LivingEntity reads.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
   public static final EntityType<Player> PLAYER = vanilla(Player::new, 0.6F, 1.8F, "player", 20);
   public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla(EnderDragon::new, 16.0F, 8.0F, "ender_dragon", 200);
   public final String name;
   public final EntityDimensions dimensions;
   public AttributeSupplier attributes;
   private final EntityFactory<T> factory;

   private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String name) {
      this.factory = factory;
      this.dimensions = dimensions;
      this.name = name;
   }

   private static <T extends Entity> EntityType<T> vanilla(EntityFactory<T> factory, float width, float height, String name, double health) {
      EntityType<T> type = Builder.m_20704_(factory, MobCategory.MISC).m_20699_(width, height).m_20712_(name);
      type.attributes = Monster.m_33035_().m_22268_(Attributes.f_22276_, health).m_22265_();
      return type;
   }

   public T m_20615_(Level level) { return factory.create(this, level); }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public static class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private EntityDimensions dimensions = EntityDimensions.m_20398_(0.6F, 1.8F);

      private Builder(EntityFactory<T> factory) { this.factory = factory; }
      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
      public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20398_(width, height); return this; }
      public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, dimensions, name); }
   }
}
