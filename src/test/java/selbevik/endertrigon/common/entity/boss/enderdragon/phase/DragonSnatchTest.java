package selbevik.endertrigon.common.entity.boss.enderdragon.phase;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.player.Player;

import selbevik.endertrigon.TestWorld;
import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;

class DragonSnatchTest {
   final TestWorld world = new TestWorld();
   final Player player = world.add(EntityType.PLAYER, 0.5, 1, 0.5);
   final EnderDragon dragon = world.add(EntityType.ENDER_DRAGON, 30, 30, 0);

   String phase() { return dragon.m_31157_().m_31415_().m_7309_().toString(); }

   TargetPhase enter(String name) {
      EnderDragonPhase<?> phase = EnderTrigonDragonPhases.getPhase(name).get();
      dragon.m_31157_().m_31416_(phase);
      return (TargetPhase)dragon.m_31157_().m_31418_(phase);
   }

   @Test
   void goesForASurvivalPlayerButNotACreativeOne() {
      player.creative = true;
      world.tick(401);
      assertEquals("HoldingPattern", phase());
      player.creative = false;
      world.tickUntil(200, () -> phase().equals("SnatchPlayer"));
      world.tick(10);
      assertTrue(dragon.m_20270_(player) < 37);
   }

   @Test
   void divesUntilTouchingThenCarriesThePlayer() {
      enter("SnatchPlayer").setTarget(player);
      world.tickUntil(200, () -> player.m_20202_() == dragon);
      assertEquals("CarryPlayer", phase());
   }

   @Test
   void liftsThenDropsThePlayer() {
      player.m_20329_(dragon);
      enter("CarryPlayer").setTarget(player);
      world.tickUntil(200, () -> phase().equals("HoldingPattern"));
      assertNull(player.m_20202_());
      assertTrue(player.m_20186_() > 70);
   }

   @Test
   void givesUpWithNoTargetOrAfterMissingTooLong() {
      enter("SnatchPlayer");
      world.tick(1);
      assertEquals("HoldingPattern", phase());
      player.m_6034_(500, 1, 0);
      enter("SnatchPlayer").setTarget(player);
      world.tick(240);
      assertEquals("SnatchPlayer", phase());
      world.tick(1);
      assertEquals("HoldingPattern", phase());
   }
}
