/*
 * Casting a dragon phase instance to this type hands it a target, or null.
 */
package selbevik.endertrigon.common.entity.boss.enderdragon.phase;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public interface TargetPhase
{
	void setTarget(@Nullable LivingEntity target);
}
