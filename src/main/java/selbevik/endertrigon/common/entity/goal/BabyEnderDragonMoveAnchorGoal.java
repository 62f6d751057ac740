/*
 * Circles the baby dragon around its anchor whenever it has no target or is in CIRCLE, and is not
 * landing. Starting measures the free radius, draws a distance, a height offset and a direction,
 * and picks the first point. Each call may randomly change height, radius or angle, remeasures
 * when the anchor moves, and picks the next point on reaching it, when blocked above or below in
 * its direction of travel, or sometimes when m_19862_ is set. Points step 15 degrees around the
 * anchor.
 */
package selbevik.endertrigon.common.entity.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import selbevik.endertrigon.common.entity.BabyEnderDragon;

public class BabyEnderDragonMoveAnchorGoal extends BabyEnderDragonMoveTargetGoal
{
	private float angle;
	private float distance;
	/**
	 * Upper bound on the circle radius; stays 15 until the first measurement.
	 */
	private float maxDistance = 15.0F;
	private float height;
	private float clockwise;
	private @Nullable BlockPos previousAnchor;
	
	public BabyEnderDragonMoveAnchorGoal(BabyEnderDragon dragon)
	{
		super(dragon);
	}
	
	@Override
	public boolean m_8036_()
	{
		return (this.dragon.m_5448_() == null || this.dragon.getPhase() == BabyEnderDragon.Phase.CIRCLE) && this.dragon.getPhase() != BabyEnderDragon.Phase.LAND;
	}
	
	@Override
	public void m_8056_()
	{
		this.findMaxDistance();
		// 5 to 15 scaled by maxDistance/15, so a measured radius of 6 gives 2 to 6; it replaces
		// the value findMaxDistance just drew.
		this.distance = (5.0F + this.dragon.m_217043_().m_188501_() * 10.0F) * this.maxDistance / 15.0F;
		// Height offset between -4 and 4.
		this.height = -4.0F + this.dragon.m_217043_().m_188501_() * 8.0F;
		this.clockwise = this.dragon.m_217043_().m_188499_() ? 1.0F : -1.0F;
		this.selectNext();
	}
	
	// Casts a ray every degree around the anchor and keeps the shortest free distance
	private void findMaxDistance()
	{
		// -1 marks "no ray measured yet", so the first ray always sets dist.
		float dist = -1.0F;
		for (float i = 0.0F; i < 360.0F; i += 1.0F)
		{
			float rayAngle = i * ((float)Math.PI / 180.0F);
			float x = Mth.m_14089_(rayAngle), z = Mth.m_14031_(rayAngle);
			Vec3 delta = new Vec3(x, 0, z);
			Vec3 start = Vec3.m_82512_(this.dragon.getAnchor());
			Vec3 end = delta.m_82490_(15.0F).m_82549_(start);
			ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this.dragon);
			BlockHitResult result = this.dragon.m_9236_().m_45547_(context);
			// A ray that hits nothing ends at its end point, so an open direction measures 15.
			float rayDistance = (float)result.m_82450_().m_82554_(start);
			if (dist == -1.0F || rayDistance < dist)
				dist = rayDistance;
		}
		// Kept in 1 to 15, so a wall 0.3 blocks away still allows a radius of 1.
		this.maxDistance = Mth.m_14036_(dist, 1.0F, 15.0F);
		this.distance = (5.0F + this.dragon.m_217043_().m_188501_() * 10.0F) * this.maxDistance / 15.0F;
	}
	
	@Override
	public void m_8037_()
	{
		if (this.dragon.m_217043_().m_188503_(this.m_183277_(350)) == 0)
			this.height = -4.0F + this.dragon.m_217043_().m_188501_() * 8.0F;
		// previousAnchor starts null, so the first call always remeasures.
		if (!this.dragon.getAnchor().equals(this.previousAnchor))
			this.findMaxDistance();
		this.previousAnchor = this.dragon.getAnchor();
		if (this.dragon.m_217043_().m_188503_(this.m_183277_(250)) == 0)
		{
			this.distance += 1.0F;
			// Growing past the bound restarts from a fresh radius and reverses the direction of
			// travel.
			if (this.distance > this.maxDistance)
			{
				this.distance = (5.0F + this.dragon.m_217043_().m_188501_() * 10.0F) * this.maxDistance / 15.0F;
				this.clockwise = -this.clockwise;
			}
		}
		if (this.dragon.m_217043_().m_188503_(this.m_183277_(450)) == 0)
		{
			// New random angle in 0 to 2π; selectNext then adds its 15-degree step.
			this.angle = this.dragon.m_217043_().m_188501_() * 2.0F * (float)Math.PI;
			this.selectNext();
		}
		if (this.touchingTarget())
			this.selectNext();
		if (this.dragon.getMoveTarget().f_82480_ < this.dragon.m_20186_() && !this.dragon.m_9236_().m_46859_(this.dragon.m_20183_().m_7495_()))
		{
			this.height = Math.max(1.0F, this.height);
			this.selectNext();
		}
		if (this.dragon.getMoveTarget().f_82480_ > this.dragon.m_20186_() && !this.dragon.m_9236_().m_46859_(this.dragon.m_20183_().m_7494_()))
		{
			this.height = Math.min(-1.0F, this.height);
			this.selectNext();
		}
		if (this.dragon.f_19862_ && this.dragon.m_217043_().m_188503_(3) == 0)
			this.selectNext();
	}
	
	private void selectNext()
	{
		// An anchor equal to BlockPos.f_121853_ is replaced by the dragon's own position before it
		// is used.
		if (BlockPos.f_121853_.equals(this.dragon.getAnchor()))
			this.dragon.setAnchor(this.dragon.m_20183_());
		this.angle += this.clockwise * 15.0F * ((float)Math.PI / 180.0F);
		// Anchor (0, 80, 0), distance 10, angle 0 and height 2 give the point (10, 78, 0).
		this.dragon.setMoveTarget(Vec3.m_82528_(this.dragon.getAnchor()).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0D + this.height, this.distance * Mth.m_14031_(this.angle)));
	}

}
