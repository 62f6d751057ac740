/*
 * Forge builds this @Mod class once at load, and its constructor wires up the mod. It puts the
 * entity types and their attribute listener on the mod bus, then builds the custom dragon phases
 * and puts their tick listener on the game bus.
 */
package selbevik.endertrigon;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;
import selbevik.endertrigon.common.init.EnderTrigonEntityTypes;

@Mod(EnderTrigon.MODID)
public class EnderTrigon
{
	public static final String MODID = "endertrigon";
	
	public EnderTrigon()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		EnderTrigonEntityTypes.ENTITY_TYPES.register(modBus);
		modBus.register(EnderTrigonEntityTypes.class);
		EnderTrigonDragonPhases.createPhases();
		MinecraftForge.EVENT_BUS.register(EnderTrigonDragonPhases.class);
	}

}
