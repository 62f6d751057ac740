/*
 * Shared base for BabyEnderDragon goals that head for the dragon's move target.
 */
package selbevik.endertrigon.common.entity.goal;

import net.minecraft.world.entity.ai.goal.Goal;

import selbevik.endertrigon.common.entity.BabyEnderDragon;

public abstract class BabyEnderDragonMoveTargetGoal extends Goal
{
	protected final BabyEnderDragon dragon;
	
	public BabyEnderDragonMoveTargetGoal(BabyEnderDragon dragon)
	{
		this.dragon = dragon;
	}
	
	protected boolean touchingTarget()
	{
		// This compares squared distance, so 4.0 means less than 2 blocks away.
		return this.dragon.getMoveTarget().m_82557_(this.dragon.m_20182_()) < 4.0D;
	}

}
