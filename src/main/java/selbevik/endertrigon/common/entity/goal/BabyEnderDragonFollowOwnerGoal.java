/*
 * Keeps the anchor of a baby dragon for which m_21824_ is true near its owner. The check itself
 * counts down an 80-call timer and passes when the timer is spent or the owner is more than 32
 * blocks away; starting re-arms the timer. Each call places the anchor 10 blocks above the
 * heightmap surface when that surface is at most 16 blocks above the owner. Otherwise the anchor
 * goes up to 10 blocks above the owner, capped by the first blocking block overhead.
 */
package selbevik.endertrigon.common.entity.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class BabyEnderDragonFollowOwnerGoal extends Goal
{
	private static final int UPDATE_INTERVAL = 80;
	
	private final BabyEnderDragon dragon;
	
	private @Nullable LivingEntity owner;
	
	/**
	 * Starts full, so a nearby owner is only followed after 80 checks.
	 */
	private int nextUpdate = UPDATE_INTERVAL;
	
	public BabyEnderDragonFollowOwnerGoal(BabyEnderDragon dragon)
	{
		this.dragon = dragon;
	}
	
	@Override
	public boolean m_8036_()
	{
		// The countdown runs in the check rather than per call, and stops at 0 until start re-arms
		// it.
		if (this.nextUpdate > 0)
			--this.nextUpdate;
		this.owner = this.dragon.m_269323_();
		return this.dragon.m_21824_() && this.owner != null && EntitySelector.f_20408_.test(this.owner) && (this.nextUpdate == 0 || this.dragon.m_20270_(this.owner) > 32) && this.dragon.getPhase() != BabyEnderDragon.Phase.LAND;
	}
	
	@Override
	public void m_8056_()
	{
		this.nextUpdate = UPDATE_INTERVAL;
	}
	
	@Override
	public void m_8037_()
	{
		BlockPos pos = this.dragon.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, this.owner.m_20183_());
		int heightDiff = pos.m_123342_() - this.owner.m_146904_();
		// Owner at y 64 with the surface at 70 gives 6, so the anchor goes to 80.
		if (heightDiff >= 0 && heightDiff <= 16)
		{
			this.dragon.setAnchor(pos.m_6630_(10));
		}
		else
		{
			int ceiling = getCeilingStartingAt(this.dragon.m_9236_(), this.owner.m_146904_(), this.owner.m_146903_(), this.owner.m_146907_());
			int ceilingDiff = ceiling - this.owner.m_146904_();
			// Reuses ceiling for the clamped gap: an owner at 30 under a block at 34 gets an
			// anchor 4 above them, and a gap of 25 is cut to 10.
			ceiling = Mth.m_14045_(ceilingDiff, 0, 10);
			this.dragon.setAnchor(this.owner.m_20183_().m_6630_(ceiling));
		}
	}
	
	/**
	 * Walks up from height while below m_151558_ and m_60795_ holds, returning the first failing y
	 * or the limit itself.
	 */
	public static int getCeilingStartingAt(Level level, int height, int x, int z)
	{
		BlockPos pos = new BlockPos(x, height, z);
		while (pos.m_123342_() < level.m_151558_() && level.m_8055_(pos).m_60795_())
			pos = pos.m_7494_();
		return pos.m_123342_();
	}

}
