// Plain stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
   public final RandomSource f_19796_ = new RandomSource();
   public int f_19797_;
   protected final SynchedEntityData f_19804_ = new SynchedEntityData();
   public boolean f_19862_;
   private final EntityType<?> type;
   private final Level level;
   private final UUID uuid = UUID.randomUUID();
   private Entity vehicle;
   private double x, y, z;
   private float yRot, xRot;
   private Vec3 delta = Vec3.f_82478_;
   private boolean onGround, silent;
   private Pose pose = Pose.STANDING;

   public Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
      m_8097_();
   }

   protected void m_8097_() {}
   public void m_7380_(CompoundTag tag) {}
   public void m_7378_(CompoundTag tag) {}
   public void m_8119_() { f_19797_++; }
   public EntityType<?> m_6095_() { return type; }
   public Level m_9236_() { return level; }
   public UUID m_20148_() { return uuid; }
   public double m_20185_() { return x; }
   public double m_20186_() { return y; }
   public double m_20189_() { return z; }
   public double m_20227_(double scale) { return y + m_20206_() * scale; }
   public Vec3 m_20182_() { return new Vec3(x, y, z); }
   public Vec3 m_146892_() { return new Vec3(x, y + m_20206_() * 0.85, z); }
   public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
   public int m_146903_() { return m_20183_().m_123341_(); }
   public int m_146904_() { return m_20183_().m_123342_(); }
   public int m_146907_() { return m_20183_().m_123343_(); }
   public BlockPos m_20099_() { return BlockPos.containing(x, y - 0.5, z); }
   public EntityDimensions m_6972_(Pose pose) { return type.dimensions; }
   public float m_20206_() { return m_6972_(pose).height(); }
   public AABB m_20191_() { return box(x, y, z); }

   private AABB box(double x, double y, double z) {
      EntityDimensions d = m_6972_(pose);
      return new AABB(x - d.width() / 2, y, z - d.width() / 2, x + d.width() / 2, y + d.height(), z + d.width() / 2);
   }

   public void m_20124_(Pose pose) { this.pose = pose; }
   public float m_146908_() { return yRot; }
   public float m_146909_() { return xRot; }
   public void m_146922_(float yRot) { this.yRot = yRot; }
   public void m_146926_(float xRot) { this.xRot = xRot; }
   public Vec3 m_20184_() { return delta; }
   public void m_20256_(Vec3 delta) { this.delta = delta; }
   public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
   public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
   public boolean m_20096_() { return onGround; }
   public boolean m_20069_() { return false; }
   public boolean m_20077_() { return false; }
   public boolean m_6109_() { return !level.m_5776_(); }

   /**
    * Uses the input at full length, where the game first shortens an input longer than 1 to unit
    * length.
    */
   public void m_19920_(float speed, Vec3 input) {
      double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
      delta = delta.m_82520_((input.f_82479_ * cos - input.f_82481_ * sin) * speed, input.f_82480_ * speed, (input.f_82481_ * cos + input.f_82479_ * sin) * speed);
   }

   /** Moves axis by axis; an axis whose move would enter a non-air block does not move. */
   public void m_6478_(MoverType type, Vec3 move) {
      boolean freeY = level.m_45756_(this, box(x, y + move.f_82480_, z));
      if (freeY) y += move.f_82480_;
      boolean freeX = level.m_45756_(this, box(x + move.f_82479_, y, z));
      if (freeX) x += move.f_82479_;
      boolean freeZ = level.m_45756_(this, box(x, y, z + move.f_82481_));
      if (freeZ) z += move.f_82481_;
      f_19862_ = !freeX || !freeZ;
      onGround = !freeY && move.f_82480_ < 0;
      delta = new Vec3(freeX ? delta.f_82479_ : 0, freeY ? delta.f_82480_ : 0, freeZ ? delta.f_82481_ : 0);
   }

   public double m_20280_(Entity e) { return m_20182_().m_82557_(e.m_20182_()); }
   public float m_20270_(Entity e) { return (float)Math.sqrt(m_20280_(e)); }
   public boolean m_20067_() { return silent; }
   public void setSilent(boolean silent) { this.silent = silent; }
   public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
   public void m_5496_(SoundEvent sound, float volume, float pitch) { if (!silent) level.m_7785_(x, y, z, sound, m_5720_(), volume, pitch, false); }
   public boolean m_142039_() { return false; }
   public void m_142043_() {}
   protected void m_146874_() { if (m_142039_()) m_142043_(); }
   public boolean m_6469_(DamageSource source, float amount) { return false; }
   /**
    * Fixed true; the game's gives false once the entity is removed.
    */
   public boolean m_6084_() { return true; }
   public boolean m_5833_() { return false; }

   /**
    * Always succeeds and adds nothing to the vehicle's passengers, where the game checks whether
    * riding is allowed and keeps a passenger list on the vehicle; m_8127_ likewise only clears the
    * field.
    */
   public boolean m_20329_(Entity vehicle) { this.vehicle = vehicle; return true; }
   public void m_8127_() { vehicle = null; }
   public Entity m_20202_() { return vehicle; }
}
