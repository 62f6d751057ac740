// Plain stand-in for the game's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
   public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
   public final double f_82479_, f_82480_, f_82481_;

   public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }
   public static Vec3 m_82512_(Vec3i p) { return m_82528_(p).m_82520_(0.5, 0.5, 0.5); }
   public static Vec3 m_82528_(Vec3i p) { return new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_()); }
   public Vec3 m_82490_(double s) { return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s); }
   public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
   public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
   public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
   public double m_82557_(Vec3 v) { Vec3 d = m_82546_(v); return d.m_165924_() + d.f_82480_ * d.f_82480_; }
   public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }
   public double m_82553_() { return m_82554_(f_82478_); }
   public double m_165924_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }
}
