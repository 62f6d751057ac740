package selbevik.endertrigon.common.entity;

import static org.junit.jupiter.api.Assertions.*;
import static selbevik.endertrigon.common.entity.BabyEnderDragon.Phase.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

import selbevik.endertrigon.TestWorld;
import selbevik.endertrigon.common.init.EnderTrigonEntityTypes;

class BabyEnderDragonTest {
   final TestWorld world = new TestWorld();
   final Player player = world.add(EntityType.PLAYER, 0.5, 1, 0.5);
   final Level client = new Level(true);

   BabyEnderDragon dragon(boolean tame) {
      BabyEnderDragon dragon = world.dragon(0.5, 10, 0.5);
      dragon.m_21816_(player.m_20148_());
      dragon.m_7105_(tame);
      return dragon;
   }

   BabyEnderDragon onClient() {
      BabyEnderDragon dragon = EnderTrigonEntityTypes.BABY_ENDER_DRAGON.get().m_20615_(client);
      client.m_7967_(dragon);
      return dragon;
   }

   @Test
   void spawnPutsTheAnchorFiveAboveTheSpawnBlock() {
      assertEquals(new BlockPos(3, 12, -4), world.dragon(3.5, 7.2, -3.5).getAnchor());
   }

   @Test
   void circlesItsAnchorWithinTheNearestWall() {
      player.spectator = true;
      BabyEnderDragon dragon = world.dragon(0.5, 15, 0.5);
      world.tick(200);
      assertEquals(10, dragon.m_20182_().m_82554_(Vec3.m_82512_(dragon.getAnchor())), 9);
      for (int y = 20; y < 40; y++) for (int z = -20; z < 20; z++) world.stone(4, y, z);
      dragon.setAnchor(new BlockPos(0, 30, 0));
      for (int i = 0; i < 200; i++) {
         world.tick(1);
         Vec3 offset = dragon.getMoveTarget().m_82546_(new Vec3(0, 30, 0));
         assertTrue(offset.f_82480_ < -10 || offset.m_165924_() <= 3.51 * 3.51);
      }
   }

   @Test
   void swoopsAtASurvivalPlayerUntilItTurnsCreative() {
      BabyEnderDragon dragon = world.dragon(5.5, 10, 5.5);
      world.tick(1);
      assertSame(player, dragon.m_5448_());
      assertEquals(13, dragon.getAnchor().m_123342_(), 2);
      world.tickUntil(200, () -> dragon.getPhase() == SWOOP);
      assertTrue(world.level.sounds.contains(SoundEvents.f_11890_));
      world.tickUntil(400, () -> player.m_21223_() == 14);
      assertTrue(world.level.sounds.contains(SoundEvents.f_11894_));
      world.tickUntil(2000, () -> {
         player.m_5634_(20);
         return dragon.m_5448_() == null;
      });
      assertEquals(CIRCLE, dragon.getPhase());
      world.tickUntil(400, () -> dragon.getPhase() == SWOOP);
      world.tick(1);
      player.creative = true;
      world.tick(1);
      assertEquals(CIRCLE, dragon.getPhase());
      assertNull(dragon.m_5448_());
   }

   @Test
   void whileTameTargetsListedMonstersOnly() {
      BabyEnderDragon dragon = dragon(true);
      world.add(EntityType.ENDER_DRAGON, 0.5, 30, 0.5);
      EntityType<Phantom> phantom = EntityType.Builder.m_20704_(Phantom::new, MobCategory.MONSTER).m_20712_("phantom");
      new EntityAttributeCreationEvent().put(phantom, BabyEnderDragon.createAttributes().m_22265_());
      world.tick(1);
      assertNull(dragon.m_5448_());
      Phantom target = world.add(phantom, 0.5, 5, 8.5);
      world.tick(1);
      assertSame(target, dragon.m_5448_());
      dragon.m_7105_(false);
      world.tick(1);
      assertSame(player, dragon.m_5448_());
   }

   @Test
   void turnsOnWhatHurtItOrItsOwnerAndOnWhatItsOwnerHurt() {
      player.creative = true;
      for (int source : new int[] {0, 2, 1}) {
         BabyEnderDragon dragon = dragon(source > 0);
         LivingEntity foe = world.add(EntityType.ENDER_DRAGON, 0.5, 30, 0.5);
         (source == 0 ? dragon : source == 1 ? player : foe).m_6469_(new DamageSource(source == 2 ? player : foe), 1);
         world.tick(1);
         assertSame(foe, dragon.m_5448_());
         world.level.entities.clear();
         world.level.m_7967_(player);
      }
   }

   @Test
   void followsItsOwner() {
      player.m_6034_(10.5, 1, 0.5);
      BabyEnderDragon dragon = dragon(true);
      world.tick(79);
      assertEquals(new BlockPos(0, 15, 0), dragon.getAnchor());
      world.tick(1);
      assertEquals(new BlockPos(10, 11, 0), dragon.getAnchor());
      world.stone(-30, 5, -30);
      world.stone(-30, 25, -30);
      player.m_6034_(-29.5, 1, -29.5);
      dragon.m_6034_(10, 10, 10);
      world.tick(1);
      assertEquals(new BlockPos(-30, 5, -30), dragon.getAnchor());
      dragon.m_6034_(40, 10, 40);
      world.tickUntil(50, () -> dragon.m_20270_(player) < 64);
      assertEquals(1, dragon.m_20186_());
      assertEquals(2.5, Math.max(Math.abs(dragon.m_20185_() + 29.5), Math.abs(dragon.m_20189_() + 29.5)), 0.5);
   }

   @Test
   void aHurtTameDragonHealsFasterWhileOrderedToSit() {
      BabyEnderDragon dragon = dragon(true);
      dragon.m_21153_(4);
      world.tick(80);
      assertEquals(4.5, dragon.m_21223_());
      dragon.setOrderedToSit(true);
      world.tick(80);
      assertEquals(6.5, dragon.m_21223_());
   }

   @Test
   void aTameDragonTakesAQuarterOfUntaggedDamage() {
      float[] health = new float[3];
      for (int i = 0; i < 3; i++) {
         BabyEnderDragon dragon = dragon(i < 2);
         dragon.m_6469_(i == 1 ? new DamageSource(null, DamageTypeTags.f_268738_) : new DamageSource(null), 4);
         health[i] = dragon.m_21223_();
      }
      assertArrayEquals(new float[] {7, 4, 4}, health);
   }

   @Test
   void savesAndLoadsAnchorPhaseAndMoveTarget() {
      BabyEnderDragon dragon = dragon(false), loaded = dragon(false);
      dragon.setAnchor(new BlockPos(1, 2, 3));
      dragon.setPhase(LAND);
      dragon.setMoveTarget(new Vec3(4, 5, 6));
      CompoundTag tag = new CompoundTag();
      dragon.m_7380_(tag);
      loaded.m_7378_(tag);
      assertEquals(new BlockPos(1, 2, 3), loaded.getAnchor());
      assertEquals(LAND, loaded.getPhase());
      assertEquals(6, loaded.getMoveTarget().f_82481_);
      tag.m_128405_("Phase", 0);
      loaded.setPhase(SWOOP);
      loaded.m_7378_(tag);
      assertEquals(SWOOP, loaded.getPhase());
   }

   @Test
   void sitsOnTheGroundAndStandsInTheAir() {
      BabyEnderDragon dragon = world.dragon(0.5, 1, 0.5);
      dragon.m_20256_(new Vec3(0, -1, 0));
      world.tick(1);
      assertEquals(0.85F, dragon.m_20206_());
      assertEquals(0.9, dragon.m_20191_().maxX - dragon.m_20191_().minX, 1.0E-6);
      dragon.m_6034_(0.5, 10, 0.5);
      world.tick(1);
      assertEquals(0.9F, dragon.m_20206_());
   }

   @Test
   void flapsOncePerWingCycleOnTheClientUnlessSilent() {
      onClient();
      onClient().setSilent(true);
      for (int i = 0; i < 10; i++) client.tick();
      assertEquals(2, Collections.frequency(client.sounds, SoundEvents.f_11893_));
   }

   @Test
   void latencyIsSeededThenInterpolated() {
      BabyEnderDragon dragon = onClient();
      dragon.m_7678_(0, 10, 0, 30, 0);
      client.tick();
      dragon.m_7678_(0, 12, 0, 50, 0);
      client.tick();
      assertArrayEquals(new double[] {40, 11, 0}, dragon.getLatency(0, 0.5F), 1.0E-6);
      assertArrayEquals(new double[] {30, 10, 0}, dragon.getLatency(5, 0.3F), 1.0E-6);
   }

   @Test
   void anAngryDragonCannotBeLeashed() {
      BabyEnderDragon dragon = dragon(false);
      assertTrue(dragon.m_6573_(player));
      dragon.m_6825_();
      assertEquals(590, dragon.m_6784_(), 190);
      assertFalse(dragon.m_6573_(player));
   }
}
