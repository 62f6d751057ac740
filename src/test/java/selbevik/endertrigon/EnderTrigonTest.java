package selbevik.endertrigon;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;

class EnderTrigonTest {
   @Test
   void loadingRegistersTheDragonWithAttributesAndThePhases() {
      Main.load();
      var dragon = (LivingEntity)ForgeRegistries.ENTITY_TYPES.entries.get("endertrigon:baby_ender_dragon").m_20615_(new ServerLevel());
      assertArrayEquals(new double[] {8, 6, 32}, new double[] {dragon.m_21133_(f_22276_), dragon.m_21133_(f_22281_), dragon.m_21133_(f_22277_)});
      assertEquals("CarryPlayer", EnderTrigonDragonPhases.getPhase("CarryPlayer").get().toString());
      assertEquals("SnatchPlayer", EnderTrigonDragonPhases.getPhase("SnatchPlayer").get().toString());
      assertTrue(EnderTrigonDragonPhases.getPhase("Unknown").isEmpty());
   }
}
