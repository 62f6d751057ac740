/*
 * Drives the dragon toward a held target on each call and, once the target's bounding box meets
 * the dragon's, mounts the target on the dragon and hands it to the registered CarryPlayer phase.
 * If there is no target, or contact does not happen within MAX_CHARGE_TIME calls, the phase
 * manager falls back to EnderDragonPhase.f_31377_. m_7083_ clears the state, so setTarget must be
 * called after it for the charge to happen.
 */
package selbevik.endertrigon.common.entity.boss.enderdragon.phase;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.AbstractDragonPhaseInstance;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;

import selbevik.endertrigon.common.init.EnderTrigonDragonPhases;
import selbevik.endertrigon.common.util.EnderDragonHelper;

public class DragonSnatchPlayerPhase extends AbstractDragonPhaseInstance implements TargetPhase
{
	/**
	 * Call budget for the charge: the fallback fires on the 241st call without contact.
	 */
	private static final int MAX_CHARGE_TIME = 240;
	private @Nullable LivingEntity target;
	/**
	 * Counts calls since the last reset in m_7083_.
	 */
	private int timeSinceCharge;
	
	public DragonSnatchPlayerPhase(EnderDragon dragon)
	{
		super(dragon);
	}
	
	@Override
	public void m_6989_()
	{
		if (this.target != null)
		{
			EnderDragonHelper.moveUnrestrictedY(this.f_31176_, this.target.m_146892_(), this.m_7089_(), 0.5F);
			// Incremented before the contact test, so a hit on the same call that passes the limit
			// still wins.
			this.timeSinceCharge++;
			if (this.target.m_20191_().m_82381_(this.f_31176_.m_20191_()))
			{
				this.target.m_20329_(this.f_31176_);
				// The unchecked cast relies on "CarryPlayer" being registered with the
				// DragonCarryPlayerPhase type; a missing entry throws here with the given message.
				EnderDragonPhase<DragonCarryPlayerPhase> phase = (EnderDragonPhase<DragonCarryPlayerPhase>)EnderTrigonDragonPhases.getPhase("CarryPlayer").orElseThrow(() -> new NullPointerException("CarryPlayer dragon phase should be registered!"));
				this.f_31176_.m_31157_().m_31416_(phase);
				// The target is passed after the switch, so the carry phase instance that is now
				// active receives the same entity.
				this.f_31176_.m_31157_().m_31418_(phase).setTarget(this.target);
			}
			else if (this.timeSinceCharge > MAX_CHARGE_TIME)
			{
				this.f_31176_.m_31157_().m_31416_(EnderDragonPhase.f_31377_);
			}
		}
		else
		{
			// A null target, whether from an explicit null or a missing setTarget after m_7083_,
			// ends the phase on the very next call.
			this.f_31176_.m_31157_().m_31416_(EnderDragonPhase.f_31377_);
		}
	}
	
	@Override
	public void m_7083_()
	{
		this.target = null;
		this.timeSinceCharge = 0;
	}
	
	@Override
	public void setTarget(@Nullable LivingEntity player)
	{
		this.target = player;
	}
	
	@Override
	public float m_7072_()
	{
		return 3.0F;
	}
	
	@Override
	public EnderDragonPhase<DragonSnatchPlayerPhase> m_7309_()
	{
		// Optional.get throws NoSuchElementException if "SnatchPlayer" is not registered.
		return (EnderDragonPhase<DragonSnatchPlayerPhase>)EnderTrigonDragonPhases.getPhase("SnatchPlayer").get();
	}

}
