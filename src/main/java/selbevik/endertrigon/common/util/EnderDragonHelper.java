package selbevik.endertrigon.common.util;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.phys.Vec3;

public class EnderDragonHelper
{
	/**
	 * Turns toward target by a turnSpeed share of the way and flies straight there, unlimited in Y.
	 */
	public static void moveUnrestrictedY(EnderDragon dragon, Vec3 target, float turnSpeed, float speed)
	{
		Vec3 delta = target.m_82546_(dragon.m_20182_());
		if (delta.m_165924_() > 0.0D)
		{
			// The ender dragon's yaw points away from its head, so +90 where other entities use -90.
			float yaw = (float)(Mth.m_14136_(delta.f_82481_, delta.f_82479_) * (180F / (float)Math.PI)) + 90.0F;
			dragon.m_146922_(dragon.m_146908_() + Mth.m_14177_(yaw - dragon.m_146908_()) * Mth.m_14036_(turnSpeed, 0.0F, 1.0F));
		}
		double distance = delta.m_82553_();
		Vec3 movement = distance > speed ? delta.m_82490_(speed / distance) : delta;
		dragon.m_20256_(movement);
		dragon.m_6478_(MoverType.SELF, movement);
	}

}
