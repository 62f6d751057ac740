package selbevik.endertrigon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

import selbevik.endertrigon.common.entity.BabyEnderDragon;
import selbevik.endertrigon.common.init.EnderTrigonEntityTypes;

/** The mod loaded as Main loads it, and a world with a stone floor at y 0 from -32 to 32. */
public class TestWorld {
   public final ServerLevel level = new ServerLevel();

   public TestWorld() {
      Main.load();
      for (int x = -32; x <= 32; x++) for (int z = -32; z <= 32; z++) stone(x, 0, z);
   }

   public void stone(int x, int y, int z) { level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_()); }

   public <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
      T entity = type.m_20615_(level);
      entity.m_6034_(x, y, z);
      level.m_7967_(entity);
      return entity;
   }

   public BabyEnderDragon dragon(double x, double y, double z) {
      BabyEnderDragon dragon = add(EnderTrigonEntityTypes.BABY_ENDER_DRAGON.get(), x, y, z);
      dragon.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
      return dragon;
   }

   public void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }

   /** Ticks until done, failing after maxTicks. */
   public void tickUntil(int maxTicks, BooleanSupplier done) {
      for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) level.tick();
      assertTrue(done.getAsBoolean());
   }
}
