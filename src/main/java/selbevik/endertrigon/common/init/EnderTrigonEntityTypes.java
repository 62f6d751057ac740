/*
 * Declares the baby dragon's entity type on a DeferredRegister that EnderTrigon attaches to the
 * mod bus, and answers the attribute-creation event for it. The RegistryObject resolves only once
 * that register has been filled.
 */
package selbevik.endertrigon.common.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import selbevik.endertrigon.EnderTrigon;
import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class EnderTrigonEntityTypes
{
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, EnderTrigon.MODID);
	
	public static final RegistryObject<EntityType<BabyEnderDragon>> BABY_ENDER_DRAGON = ENTITY_TYPES.register("baby_ender_dragon", () -> EntityType.Builder.m_20704_(BabyEnderDragon::new, MobCategory.CREATURE).m_20699_(1.0F, 0.9F).m_20712_("baby_ender_dragon"));
	
	@SubscribeEvent
	public static void onAttributeCreation(EntityAttributeCreationEvent event)
	{
		// get() here needs registration done first, which Forge's event order gives; the attribute
		// set comes from BabyEnderDragon.createAttributes.
		event.put(BABY_ENDER_DRAGON.get(), BabyEnderDragon.createAttributes().m_22265_());
	}

}
