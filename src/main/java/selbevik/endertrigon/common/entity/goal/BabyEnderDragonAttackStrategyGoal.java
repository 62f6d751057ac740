/*
 * Alternates the baby dragon between CIRCLE and SWOOP while it has a target that passes TARGETING
 * and is not landing. Starting sets CIRCLE with a countdown and places the anchor above the
 * target. Each call during CIRCLE decrements the countdown, and at zero switches to SWOOP,
 * re-anchors, re-arms the countdown and plays a sound. Stopping lifts the anchor 10 to 14 blocks
 * above the heightmap surface at the old anchor.
 */
package selbevik.endertrigon.common.entity.goal;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.levelgen.Heightmap;

import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class BabyEnderDragonAttackStrategyGoal extends Goal
{
	private static final TargetingConditions TARGETING = TargetingConditions.f_26872_;
	
	private final BabyEnderDragon dragon;
	
	private int nextAttack;
	
	public BabyEnderDragonAttackStrategyGoal(BabyEnderDragon dragon)
	{
		this.dragon = dragon;
	}

	@Override
	public boolean m_8036_()
	{
		LivingEntity target = this.dragon.m_5448_();
		return target != null && this.dragon.m_21040_(target, TARGETING) && this.dragon.getPhase() != BabyEnderDragon.Phase.LAND;
	}
	
	@Override
	public void m_8056_()
	{
		// The adjusted 40 plus 0 to 19 extra calls before the first swoop.
		this.nextAttack = this.m_183277_(40) + this.dragon.m_217043_().m_188503_(20);
		this.dragon.setPhase(BabyEnderDragon.Phase.CIRCLE);
		this.setAnchorAboveTarget();
	}
	
	@Override
	public void m_8037_()
	{
		if (this.dragon.getPhase() == BabyEnderDragon.Phase.CIRCLE)
		{
			--this.nextAttack;
			if (this.nextAttack <= 0)
			{
				this.dragon.setPhase(BabyEnderDragon.Phase.SWOOP);
				this.setAnchorAboveTarget();
				// 80 to 139 calls; it only counts down once another goal has set the phase back to
				// CIRCLE.
				this.nextAttack = 80 + this.dragon.m_217043_().m_188503_(60);
				this.dragon.m_5496_(SoundEvents.f_11890_, 3.0F, this.dragon.m_6100_());
			}
		}
	}
	
	@Override
	public void m_8041_()
	{
		this.dragon.setAnchor(this.dragon.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, this.dragon.getAnchor()).m_6630_(10 + this.dragon.m_217043_().m_188503_(5)));
	}
	
	private void setAnchorAboveTarget()
	{
		// Anchor 10 to 14 blocks above the target's block position; m_5448_ is non-null here
		// because the check and start require a target.
		this.dragon.setAnchor(this.dragon.m_5448_().m_20183_().m_6630_(10 + this.dragon.m_217043_().m_188503_(5)));
	}

}
