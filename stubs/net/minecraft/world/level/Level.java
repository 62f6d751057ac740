// Plain stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
   public final boolean f_46443_;
   public final List<Entity> entities = new ArrayList<>();
   public final List<SoundEvent> sounds = new ArrayList<>();
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();

   public Level(boolean clientSide) { f_46443_ = clientSide; }
   public boolean m_5776_() { return f_46443_; }
   /**
    * Fixed at 320; the game takes the build height from the dimension type.
    */
   public int m_151558_() { return 320; }
   public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
   public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
   public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

   public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
      BlockPos p = new BlockPos(pos.m_123341_(), m_151558_(), pos.m_123343_());
      while (p.m_123342_() > -64 && m_46859_(p.m_7495_())) p = p.m_7495_();
      return p;
   }

   public BlockHitResult m_45547_(ClipContext context) {
      Vec3 ray = context.to.m_82546_(context.from);
      // Samples the ray ten times per block of length and treats every non-air block as solid; the
      // game walks each block crossed and tests its collision shape.
      int steps = (int)Math.ceil(ray.m_82553_() * 10);
      for (int i = 1; i <= steps; i++) {
         Vec3 p = context.from.m_82549_(ray.m_82490_((double)i / steps));
         if (!m_46859_(BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_))) return new BlockHitResult(p);
      }
      return new BlockHitResult(context.to);
   }

   /**
    * Checks only whether whole blocks are air and ignores entities and the world border; the game
    * tests the collision shapes of blocks and entities.
    */
   public boolean m_45756_(Entity entity, AABB box) {
      for (int x = (int)Math.floor(box.minX); x < box.maxX; x++)
         for (int y = (int)Math.floor(box.minY); y < box.maxY; y++)
            for (int z = (int)Math.floor(box.minZ); z < box.maxZ; z++)
               if (!m_46859_(new BlockPos(x, y, z))) return false;
      return true;
   }

   public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) { sounds.add(sound); }
   public boolean m_7967_(Entity entity) { return entities.add(entity); }

   public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
      return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().m_82381_(box) && predicate.test(e)).toList();
   }

   public Player m_45930_(Entity entity, double distance) {
      Player nearest = null;
      for (Player p : m_6443_(Player.class, entity.m_20191_().m_82400_(distance), EntitySelector.f_20408_))
         if (p.m_20270_(entity) <= distance && (nearest == null || p.m_20270_(entity) < nearest.m_20270_(entity))) nearest = p;
      return nearest;
   }

   public void tick() {
      for (Entity e : List.copyOf(entities)) if (e.m_6084_()) e.m_8119_();
      for (Entity e : entities) if (e.m_20202_() != null) {
         e.m_20256_(Vec3.f_82478_);
         e.m_6034_(e.m_20202_().m_20185_(), e.m_20202_().m_20186_(), e.m_20202_().m_20189_());
      }
   }
}
