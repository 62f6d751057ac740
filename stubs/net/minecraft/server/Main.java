// Plain stand-in for the game's server Main: loads the mod as Forge does, then ticks a small world.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import selbevik.endertrigon.EnderTrigon;
import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class Main {
   private static boolean loaded;

   /** Loads the mod once, as Forge does. */
   public static synchronized void load() {
      // The static flag stops the mod from being constructed again each time a test creates a
      // world; the game constructs it once per run.
      if (loaded) return;
      loaded = true;
      new EnderTrigon();
      FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
      FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
   }

   /** The loaded mod's world: stone at y 0 from -32 to 32. */
   public static ServerLevel world() {
      load();
      ServerLevel level = new ServerLevel();
      for (int x = -32; x <= 32; x++) for (int z = -32; z <= 32; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
      return level;
   }

   /** As the game spawns an entity. */
   public static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
      T entity = type.m_20615_(level);
      entity.m_6034_(x, y, z);
      if (entity instanceof Mob mob && level instanceof ServerLevel server) mob.m_6518_(server, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
      level.m_7967_(entity);
      return entity;
   }

   /**
    * Unlike the game's main, which starts a dedicated server, this runs a fixed demo world for
    * args[0] ticks (200 if none) and prints the state every 20th tick.
    */
   public static void main(String[] args) {
      ServerLevel level = world();
      spawn(level, EntityType.PLAYER, 8.5, 1, 8.5);
      BabyEnderDragon baby = (BabyEnderDragon)spawn(level, ForgeRegistries.ENTITY_TYPES.entries.get("endertrigon:baby_ender_dragon"), 0.5, 10, 0.5);
      EnderDragon dragon = spawn(level, EntityType.ENDER_DRAGON, -20, 30, -20);
      for (int tick = 1; tick <= (args.length > 0 ? Integer.parseInt(args[0]) : 200); tick++) {
         level.tick();
         if (tick % 20 != 0) continue;
         System.out.println("tick " + tick);
         for (Entity e : level.entities) System.out.println("  " + e.m_6095_().name + " at " + e.m_20183_() + ", health " + ((LivingEntity)e).m_21223_());
         Entity target = baby.m_5448_();
         System.out.println("  baby dragon phase " + baby.getPhase() + ", anchor " + baby.getAnchor() + ", target " + (target == null ? "none" : target.m_6095_().name)
               + "\n  ender dragon phase " + dragon.m_31157_().m_31415_().m_7309_() + "\n  sounds " + level.sounds.stream().map(SoundEvent::name).toList());
         level.sounds.clear();
      }
   }
}
