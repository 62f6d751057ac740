/*
 * JUnit tests that drive the mod on the stub game by ticking a level. JUnit makes a new instance
 * per test, so each test gets its own world from Main.world(), which loads the mod on first use
 * only. Each test also gets a player at (0.5, 1, 0.5) and an ender dragon at (30, 30, 70).
 * Baby-dragon tests check goals, stats and saving; boss tests switch phases by name and read them
 * back.
 */
package selbevik.endertrigon;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;
import static selbevik.endertrigon.common.entity.BabyEnderDragon.Phase.*;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.ForgeRegistries;

import selbevik.endertrigon.common.entity.BabyEnderDragon;
import selbevik.endertrigon.common.entity.boss.enderdragon.phase.TargetPhase;
import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;
import selbevik.endertrigon.common.init.EnderTrigonEntityTypes;

class EnderTrigonTest {
   final ServerLevel level = Main.world();
   final Level client = new Level(true);
   final Player player = Main.spawn(level, EntityType.PLAYER, 0.5, 1, 0.5);

   void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }

   /**
    * done is tested before each tick and again by the assert, so the test fails if done is still
    * false after maxTicks ticks.
    */
   void tickUntil(int maxTicks, BooleanSupplier done) {
      for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) level.tick();
      assertTrue(done.getAsBoolean());
   }

   void stone(int x, int y, int z) { level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_()); }

   BabyEnderDragon spawn(double x, double y, double z) { return Main.spawn(level, EnderTrigonEntityTypes.BABY_ENDER_DRAGON.get(), x, y, z); }

   BabyEnderDragon onClient() { return Main.spawn(client, EnderTrigonEntityTypes.BABY_ENDER_DRAGON.get(), 0.5, 10, 0.5); }

   BabyEnderDragon dragon(boolean tame) {
      BabyEnderDragon dragon = spawn(0.5, 10, 0.5);
      dragon.m_21816_(player.m_20148_());
      dragon.m_7105_(tame);
      return dragon;
   }

   @Test
   void loadingRegistersTheDragonWithAttributesAndThePhases() {
      var dragon = (LivingEntity)ForgeRegistries.ENTITY_TYPES.entries.get("endertrigon:baby_ender_dragon").m_20615_(level);
      assertArrayEquals(new double[] {8, 6, 32}, new double[] {dragon.m_21133_(f_22276_), dragon.m_21133_(f_22281_), dragon.m_21133_(f_22277_)});
      for (String name : new String[] {"CarryPlayer", "SnatchPlayer"}) assertEquals(name, EnderTrigonDragonPhases.getPhase(name).get().toString());
      assertTrue(EnderTrigonDragonPhases.getPhase("Unknown").isEmpty());
   }

   @Test
   void spawnPutsTheAnchorFiveAboveTheSpawnBlock() {
      // The spawn point (3.5, 7.2, -3.5) floors to block (3, 7, -4); five above that gives (3, 12,
      // -4).
      assertEquals(new BlockPos(3, 12, -4), spawn(3.5, 7.2, -3.5).getAnchor());
   }

   @Test
   void circlesItsAnchorWithinTheNearestWall() {
      player.spectator = true;
      BabyEnderDragon dragon = spawn(0.5, 15, 0.5);
      tick(200);
      // Accepts any distance from 1 to 19 (10 ± 9) from the anchor's m_82512_ point after 200
      // ticks.
      assertEquals(10, dragon.m_20182_().m_82554_(Vec3.m_82512_(dragon.getAnchor())), 9);
      for (int y = 20; y < 40; y++) for (int z = -20; z < 20; z++) stone(4, y, z);
      dragon.setAnchor(new BlockPos(0, 30, 0));
      for (int i = 0; i < 200; i++) {
         tick(1);
         Vec3 offset = dragon.getMoveTarget().m_82546_(new Vec3(0, 30, 0));
         // On every tick the move target must be more than 10 below the anchor or within 3.51
         // horizontally (3.51² ≈ 12.3), short of the wall at x 4.
         assertTrue(offset.f_82480_ < -10 || offset.m_165924_() <= 3.51 * 3.51);
      }
   }

   @Test
   void swoopsAtASurvivalPlayerUntilItTurnsCreative() {
      BabyEnderDragon dragon = spawn(5.5, 10, 5.5);
      tick(1);
      assertSame(player, dragon.m_5448_());
      assertEquals(13, dragon.getAnchor().m_123342_(), 2);
      tickUntil(200, () -> dragon.getPhase() == SWOOP);
      assertTrue(level.sounds.contains(SoundEvents.f_11890_));
      tickUntil(400, () -> player.m_21223_() == 14);
      assertTrue(level.sounds.contains(SoundEvents.f_11894_));
      // Healing 20 before every check keeps the player alive, so the loop ends only when the
      // dragon drops the target itself.
      tickUntil(2000, () -> {
         player.m_5634_(20);
         return dragon.m_5448_() == null;
      });
      assertEquals(CIRCLE, dragon.getPhase());
      tickUntil(400, () -> dragon.getPhase() == SWOOP);
      // The player turns creative one tick into a new swoop, and one tick later the dragon must be
      // circling with no target.
      tick(1);
      player.creative = true;
      tick(1);
      assertEquals(CIRCLE, dragon.getPhase());
      assertNull(dragon.m_5448_());
   }

   @Test
   void whileTameTargetsListedMonstersOnly() {
      BabyEnderDragon dragon = dragon(true);
      Main.spawn(level, EntityType.ENDER_DRAGON, 0.5, 30, 0.5);
      EntityType<Phantom> phantom = EntityType.Builder.m_20704_(Phantom::new, MobCategory.MONSTER).m_20712_("phantom");
      new EntityAttributeCreationEvent().put(phantom, BabyEnderDragon.createAttributes().m_22265_());
      tick(1);
      assertNull(dragon.m_5448_());
      Phantom target = Main.spawn(level, phantom, 0.5, 5, 8.5);
      tick(1);
      assertSame(target, dragon.m_5448_());
      dragon.m_7105_(false);
      player.creative = true;
      tick(1);
      assertNull(dragon.m_5448_());
   }

   @Test
   void turnsOnWhatHurtItOrItsOwnerAndOnWhatItsOwnerHurt() {
      player.creative = true;
      // Round 0 has the foe hurt an untamed dragon, round 2 has the owner hurt the foe, and round
      // 1 has the foe hurt the owner. Rounds 2 and 1 use a tame dragon, and each round expects the
      // foe as target.
      for (int source : new int[] {0, 2, 1}) {
         BabyEnderDragon dragon = dragon(source > 0);
         LivingEntity foe = Main.spawn(level, EntityType.ENDER_DRAGON, 0.5, 30, 0.5);
         (source == 0 ? dragon : source == 1 ? player : foe).m_6469_(new DamageSource(source == 2 ? player : foe), 1);
         tick(1);
         assertSame(foe, dragon.m_5448_());
         // Clearing the entities and re-adding the player keeps an earlier round's dragon and foe
         // out of the next round.
         level.entities.clear();
         level.m_7967_(player);
      }
   }

   @Test
   void followsItsOwner() {
      player.m_6034_(10.5, 1, 0.5);
      BabyEnderDragon dragon = dragon(true);
      // Through 79 ticks the anchor stays 5 above the spawn block at (0, 15, 0); on the 80th tick
      // it moves to 10 above the owner's block (10, 1, 0), giving (10, 11, 0).
      tick(79);
      assertEquals(new BlockPos(0, 15, 0), dragon.getAnchor());
      tick(1);
      assertEquals(new BlockPos(10, 11, 0), dragon.getAnchor());
      stone(-30, 5, -30);
      stone(-30, 25, -30);
      player.m_6034_(-29.5, 1, -29.5);
      dragon.m_6034_(10, 10, 10);
      tick(1);
      assertEquals(new BlockPos(-30, 5, -30), dragon.getAnchor());
      dragon.m_6034_(40, 10, 40);
      // Starting about 99 blocks from the owner, the dragon must come within 64 in 50 ticks, then
      // be at y 1 and 2 to 3 blocks off on the larger of x and z.
      tickUntil(50, () -> dragon.m_20270_(player) < 64);
      assertEquals(1, dragon.m_20186_());
      assertEquals(2.5, Math.max(Math.abs(dragon.m_20185_() + 29.5), Math.abs(dragon.m_20189_() + 29.5)), 0.5);
   }

   @Test
   void aHurtTameDragonHealsFasterWhileOrderedToSit() {
      BabyEnderDragon dragon = dragon(true);
      dragon.m_21153_(4);
      tick(80);
      // Standing, 80 ticks add 0.5 health (4 to 4.5); sitting, the next 80 ticks add 2 (to 6.5),
      // four times as much.
      assertEquals(4.5, dragon.m_21223_());
      dragon.setOrderedToSit(true);
      tick(80);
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
      // From 8 health and 4 damage, a tame dragon takes only 1 of untagged damage (to 7) but all 4
      // with the f_268738_ tag; an untamed dragon also takes all 4.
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
      // A stored Phase of 0 must leave in place the SWOOP that was set just before.
      tag.m_128405_("Phase", 0);
      loaded.setPhase(SWOOP);
      loaded.m_7378_(tag);
      assertEquals(SWOOP, loaded.getPhase());
   }

   @Test
   void sitsOnTheGroundAndStandsInTheAir() {
      BabyEnderDragon dragon = spawn(0.5, 1, 0.5);
      // Pushed into the floor below, the dragon lands in one tick and must sit at height 0.85 and
      // width 0.9; lifted to y 10, one more tick restores height 0.9.
      dragon.m_20256_(new Vec3(0, -1, 0));
      tick(1);
      assertEquals(0.85F, dragon.m_20206_());
      assertEquals(0.9, dragon.m_20191_().maxX - dragon.m_20191_().minX, 1.0E-6);
      dragon.m_6034_(0.5, 10, 0.5);
      tick(1);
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
      // Index 0 at partial 0.5 lies halfway between the two samples: yaw (30 + 50) / 2 = 40 and y
      // (10 + 12) / 2 = 11.
      assertArrayEquals(new double[] {40, 11, 0}, dragon.getLatency(0, 0.5F), 1.0E-6);
      // Five samples back, both ends still hold the first sample (yaw 30, y 10), so partial 0.3
      // changes nothing.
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

   // The ender dragon, out of the player's reach in the other tests.
   final EnderDragon boss = Main.spawn(level, EntityType.ENDER_DRAGON, 30, 30, 70);

   /**
    * Custom phases print the name given to m_31402_, as the registration test checks, so phases
    * can be compared as strings.
    */
   String phase() { return boss.m_31157_().m_31415_().m_7309_().toString(); }

   TargetPhase enter(String name) {
      EnderDragonPhase<?> phase = EnderTrigonDragonPhases.getPhase(name).get();
      boss.m_31157_().m_31416_(phase);
      return (TargetPhase)boss.m_31157_().m_31418_(phase);
   }

   @Test
   void goesForASurvivalPlayerButNotACreativeOne() {
      boss.m_6034_(30, 30, 0);
      player.creative = true;
      // The 401 ticks span at least two 200-tick snatch checks while the player is creative, and
      // none of them may fire.
      tick(401);
      assertEquals("HoldingPattern", phase());
      player.creative = false;
      tickUntil(200, () -> phase().equals("SnatchPlayer"));
      tick(10);
      assertTrue(boss.m_20270_(player) < 37);
   }

   @Test
   void divesUntilTouchingThenCarriesThePlayer() {
      enter("SnatchPlayer").setTarget(player);
      tickUntil(200, () -> player.m_20202_() == boss);
      assertEquals("CarryPlayer", phase());
   }

   @Test
   void liftsThenDropsThePlayer() {
      player.m_20329_(boss);
      enter("CarryPlayer").setTarget(player);
      // The carry lasts 101 calls at up to 0.5 blocks each, so the boss can climb about 50 from y
      // 30; the player must end above 70 and off the boss.
      tickUntil(200, () -> phase().equals("HoldingPattern"));
      assertNull(player.m_20202_());
      assertTrue(player.m_20186_() > 70);
   }

   @Test
   void givesUpWithNoTargetOrAfterMissingTooLong() {
      enter("SnatchPlayer");
      tick(1);
      assertEquals("HoldingPattern", phase());
      player.m_6034_(500, 1, 0);
      enter("SnatchPlayer").setTarget(player);
      // With the player 500 blocks away, SnatchPlayer must last 240 ticks and give up on the
      // 241st.
      tick(240);
      assertEquals("SnatchPlayer", phase());
      tick(1);
      assertEquals("HoldingPattern", phase());
   }
}
