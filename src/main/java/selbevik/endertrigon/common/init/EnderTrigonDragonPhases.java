/*
 * Keeps the mod's two dragon phase types in a name map and, on living ticks, may switch an ender
 * dragon into SnatchPlayer with a nearby player as its target. createPhases must fill the map
 * before getPhase or onLivingTick reads it; the mod constructor calls it before subscribing this
 * class.
 */
package selbevik.endertrigon.common.init;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import selbevik.endertrigon.common.entity.boss.enderdragon.phase.DragonCarryPlayerPhase;
import selbevik.endertrigon.common.entity.boss.enderdragon.phase.DragonSnatchPlayerPhase;
import selbevik.endertrigon.common.entity.boss.enderdragon.phase.TargetPhase;

public class EnderTrigonDragonPhases
{
	private static final int SNATCH_INTERVAL = 200;
	private static final double SNATCH_RANGE = 64.0D;
	private static final Map<String, EnderDragonPhase<?>> PHASES = new HashMap<>();
	
	public static void createPhases()
	{
		PHASES.put("SnatchPlayer", EnderDragonPhase.m_31402_(DragonSnatchPlayerPhase.class, "SnatchPlayer"));
		PHASES.put("CarryPlayer", EnderDragonPhase.m_31402_(DragonCarryPlayerPhase.class, "CarryPlayer"));
	}
	
	public static Optional<EnderDragonPhase<?>> getPhase(String name)
	{
		return Optional.ofNullable(PHASES.get(name));
	}
	
	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event)
	{
		// This allows one check per 200 ticks of the dragon's own count (0, 200, 400 and so on);
		// requiring f_31377_ leaves a dragon that is already snatching or carrying alone.
		if (event.getEntity() instanceof EnderDragon dragon && !dragon.m_9236_().m_5776_() && dragon.f_19797_ % SNATCH_INTERVAL == 0 && dragon.m_31157_().m_31415_().m_7309_() == EnderDragonPhase.f_31377_)
		{
			Player player = dragon.m_9236_().m_45930_(dragon, SNATCH_RANGE);
			if (player != null && !player.m_5833_() && !player.m_7500_())
			{
				EnderDragonPhase<?> phase = getPhase("SnatchPlayer").get();
				// The phase is switched first and its instance fetched afterwards, so setTarget
				// reaches the object now running SnatchPlayer.
				dragon.m_31157_().m_31416_(phase);
				((TargetPhase)dragon.m_31157_().m_31418_(phase)).setTarget(player);
			}
		}
	}

}
