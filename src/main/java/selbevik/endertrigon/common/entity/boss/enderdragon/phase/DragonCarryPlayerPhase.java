/*
 * While the target's m_20202_ is this dragon, each m_6989_ call counts up and steps the dragon
 * toward a point CLIMB_HEIGHT above it through EnderDragonHelper.moveUnrestrictedY; in any other
 * state the phase ends at once. The target arrives only through setTarget. m_7083_ clears both the
 * target and the counter, so a m_6989_ call with no fresh target switches straight to f_31377_.
 */
package selbevik.endertrigon.common.entity.boss.enderdragon.phase;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.AbstractDragonPhaseInstance;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;

import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;
import selbevik.endertrigon.common.util.EnderDragonHelper;

/**
 * Climbs, then drops the riding target and switches to EnderDragonPhase.f_31377_.
 */
public class DragonCarryPlayerPhase extends AbstractDragonPhaseInstance implements TargetPhase
{
	/**
	 * The check uses >, so counting from 0 the release comes on the 101st carrying call.
	 */
	private static final int MAX_CARRY_TIME = 100;
	/**
	 * The point is taken again from the current position on each call and each step is cut to 0.5,
	 * so over 101 calls the dragon can climb up to 50.5 blocks.
	 */
	private static final double CLIMB_HEIGHT = 10.0D;
	private @Nullable LivingEntity target;
	private int carryTime;
	
	public DragonCarryPlayerPhase(EnderDragon dragon)
	{
		super(dragon);
	}
	
	@Override
	public void m_6989_()
	{
		if (this.target != null && this.target.m_20202_() == this.f_31176_)
		{
			EnderDragonHelper.moveUnrestrictedY(this.f_31176_, this.f_31176_.m_20182_().m_82520_(0.0D, CLIMB_HEIGHT, 0.0D), this.m_7089_(), 0.5F);
			this.carryTime++;
			if (this.carryTime > MAX_CARRY_TIME)
			{
				this.target.m_8127_();
				this.f_31176_.m_31157_().m_31416_(EnderDragonPhase.f_31377_);
			}
		}
		else
		{
			this.f_31176_.m_31157_().m_31416_(EnderDragonPhase.f_31377_);
		}
	}
	
	@Override
	public void m_7083_()
	{
		this.target = null;
		this.carryTime = 0;
	}
	
	@Override
	public void setTarget(@Nullable LivingEntity target)
	{
		this.target = target;
	}
	
	@Override
	public EnderDragonPhase<DragonCarryPlayerPhase> m_7309_()
	{
		return (EnderDragonPhase<DragonCarryPlayerPhase>)EnderTrigonDragonPhases.getPhase("CarryPlayer").get();
	}

}
