/*
 * Charges the baby dragon at its target while the phase is SWOOP. Each call aims at the target's
 * mid-height, and on contact with the slightly inflated box it attacks, plays a sound and may
 * return to CIRCLE; colliding with m_19862_ also returns to CIRCLE. It keeps running only while
 * the target exists, is alive, is not a player for whom m_5833_ or m_7500_ holds, and the phase is
 * still SWOOP. Stopping clears the target and resets the phase and counter.
 */
package selbevik.endertrigon.common.entity.goal;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class BabyEnderDragonSweepGoal extends BabyEnderDragonMoveTargetGoal
{
	/**
	 * Counts calls with a target during this swoop; after 80, any hit ends the swoop.
	 */
	private int attackTime;
	
	public BabyEnderDragonSweepGoal(BabyEnderDragon dragon)
	{
		super(dragon);
	}
	
	@Override
	public boolean m_8036_()
	{
		return this.dragon.m_5448_() != null && this.dragon.getPhase() == BabyEnderDragon.Phase.SWOOP;
	}
	
	@Override
	public boolean m_8045_()
	{
		LivingEntity target = this.dragon.m_5448_();
		if (target == null)
		{
			return false;
		}
		else if (!target.m_6084_())
		{
			return false;
		}
		else
		{
			if (target instanceof Player player)
			{
				if (player.m_5833_() || player.m_7500_())
					return false;
			}
			// Re-running the check ends the goal as soon as a hit or collision switches the phase
			// to CIRCLE.
			if (!this.m_8036_())
				return false;
			return true;
		}
	}
	
	@Override
	public void m_8041_()
	{
		// With no target, the attack strategy goal's check also fails.
		this.dragon.m_6710_(null);
		this.dragon.setPhase(BabyEnderDragon.Phase.CIRCLE);
		this.attackTime = 0;
	}
	
	@Override
	public void m_8037_()
	{
		LivingEntity target = this.dragon.m_5448_();
		if (target != null)
		{
			this.attackTime++;
			this.dragon.setMoveTarget(new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_()));
			if (this.dragon.m_20191_().m_82400_(0.2D).m_82381_(target.m_20191_()))
			{
				this.dragon.m_7327_(target);
				// Each hit has a 1-in-20 chance to end the swoop, certain once attackTime exceeds
				// 80.
				if (this.dragon.m_217043_().m_188503_(20) == 0 || this.attackTime > 80)
					this.dragon.setPhase(BabyEnderDragon.Phase.CIRCLE);
				
				this.dragon.m_5496_(SoundEvents.f_11894_, 2.0F, this.dragon.m_6100_());
			}
			else if (this.dragon.f_19862_)
				this.dragon.setPhase(BabyEnderDragon.Phase.CIRCLE);
		}
	}

}
