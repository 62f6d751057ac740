/*
 * Implements a flying, tameable dragon mob that keeps a steering point (moveTarget), an anchor
 * block and a Phase, all reachable through public accessors and saved to NBT. The nested
 * DragonMoveControl reads these every tick to turn the dragon, set its pitch and blend its
 * velocity toward the target. The movement method then moves the entity by that velocity and damps
 * it. The tick method records yaw and height into a 64-slot ring buffer that getLatency
 * interpolates, advances the wing-flap clock and, when tame, heals the dragon and teleports it
 * back beside a distant owner. Taming adds or removes one shared monster-targeting goal.
 */
package selbevik.endertrigon.common.entity;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import selbevik.endertrigon.common.entity.goal.BabyEnderDragonAttackStrategyGoal;
import selbevik.endertrigon.common.entity.goal.BabyEnderDragonFollowOwnerGoal;
import selbevik.endertrigon.common.entity.goal.BabyEnderDragonMoveAnchorGoal;
import selbevik.endertrigon.common.entity.goal.BabyEnderDragonSweepGoal;
import selbevik.endertrigon.common.init.EnderTrigonEntityTypes;

public class BabyEnderDragon extends ShoulderRidingEntity implements NeutralMob, FlyingAnimal {
   /**
    * m_6825_ draws a random remaining anger time from this provider, built from the range 20 to
    * 39.
    */
   private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
   /**
    * Synced integer for the remaining anger time; m_8097_ registers it at 0, and m_6784_ and
    * m_7870_ read and write it.
    */
   private static final EntityDataAccessor<Integer> REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(BabyEnderDragon.class, EntityDataSerializers.f_135028_);
   /**
    * Hitbox that m_6972_ returns for Pose.SITTING, 0.9 wide and 0.85 high; m_8119_ switches to
    * that pose whenever the dragon is on the ground.
    */
   private static final EntityDimensions SITTING = EntityDimensions.m_20398_(0.9F, 0.85F);
   /**
    * The flap clock advances only while airborne. oFlapTime keeps the previous tick's value so
    * m_142039_ can detect the moment the wave crosses its threshold.
    */
   public float flapTime;
   public float oFlapTime;
   /**
    * Ring buffer of past states: index 0 holds yaw and index 1 holds y. The length must stay a
    * power of two, because getLatency wraps indexes with the mask 63.
    */
   public final double[][] latencyYs = new double[64][3];
   /**
    * -1 marks an unfilled buffer. On the first living tick every slot is filled with the current
    * yaw and y, then the pointer moves to 0.
    */
   public int latencyPointer = -1;
   private Vec3 moveTarget = Vec3.f_82478_;
   /**
    * m_6518_ sets this to five blocks above the spawn position.
    */
   private BlockPos anchor = BlockPos.f_121853_;
   private Phase phase = Phase.CIRCLE;
   @Nullable
   private UUID persistentAngerTarget;
   /**
    * Kept as one instance so that m_7105_ can add and remove the very same goal object when the
    * tame state flips.
    */
   private final TargetGoal<LivingEntity> monsterTargeting = new TargetGoal<>(this, LivingEntity.class, l -> l instanceof Zombie || l instanceof Spider || l instanceof AbstractSkeleton || l instanceof Pillager || l instanceof Phantom);

   /**
    * Replaces the default look and move controls, so rotation and steering come only from the
    * nested controls below.
    */
   public BabyEnderDragon(EntityType<? extends BabyEnderDragon> type, Level level) {
      super(type, level);
      this.f_21365_ = new DragonLookControl(this);
      this.f_21342_ = new DragonMoveControl(this);
   }

   public float getStepHeight() {
      return 1.0F;
   }

   protected PathNavigation m_6037_(Level level) {
      FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
      flyingpathnavigation.m_26440_(false);
      flyingpathnavigation.m_7008_(true);
      flyingpathnavigation.m_26443_(true);
      return flyingpathnavigation;
   }

   protected BodyRotationControl m_7560_() {
      return new DragonBodyControl(this);
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22281_, 6.0D);
   }

   /**
    * Lower numbers get priority. The last target goal's predicate ignores the candidate and checks
    * only this dragon's tame state, so players are chosen as targets only while it is untamed.
    */
   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new BabyEnderDragonFollowOwnerGoal(this));
      this.f_21345_.m_25352_(2, new BabyEnderDragonAttackStrategyGoal(this));
      this.f_21345_.m_25352_(3, new BabyEnderDragonSweepGoal(this));
      this.f_21345_.m_25352_(4, new BabyEnderDragonMoveAnchorGoal(this));
      this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
      this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
      this.f_21346_.m_25352_(4, new TargetGoal<>(this, Player.class, l -> !this.m_21824_()));
   }

   /**
    * The goal is added or removed only on a real change of state, so repeated calls with the same
    * value never register monsterTargeting twice. The super call comes last, so m_21824_ still
    * reports the old state during the comparison.
    */
   public void m_7105_(boolean tame) {
      if (tame != this.m_21824_()) {
         if (tame) {
            this.f_21346_.m_25352_(5, this.monsterTargeting);
         } else {
            this.f_21346_.m_25363_(this.monsterTargeting);
         }
      }

      super.m_7105_(tame);
   }

   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(REMAINING_ANGER_TIME, 0);
   }

   /**
    * Phase is stored as its ordinal. MoveTarget is written as a compound of x, y and z, and is
    * skipped when null.
    */
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128365_("Anchor", NbtUtils.m_129224_(this.getAnchor()));
      tag.m_128405_("Phase", this.phase.ordinal());
      if (this.moveTarget != null) {
         CompoundTag compoundtag = new CompoundTag();
         compoundtag.m_128347_("x", this.moveTarget.f_82479_);
         compoundtag.m_128347_("y", this.moveTarget.f_82480_);
         compoundtag.m_128347_("z", this.moveTarget.f_82481_);
         tag.m_128365_("MoveTarget", compoundtag);
      }

   }

   /**
    * Type 3 is an int tag and type 10 is a compound tag. A Phase value that is missing or out of
    * range leaves the current phase as it was. Ordinal 0 is never assigned here, but the field
    * already starts as CIRCLE.
    */
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      this.setAnchor(NbtUtils.m_129239_(tag.m_128469_("Anchor")));
      if (tag.m_128425_("Phase", 3)) {
         int newPhase = tag.m_128451_("Phase");
         if (newPhase > 0 && newPhase < Phase.values().length) {
            this.phase = Phase.values()[newPhase];
         }
      }

      if (tag.m_128425_("MoveTarget", 10)) {
         CompoundTag compoundtag = tag.m_128469_("MoveTarget");
         this.moveTarget = new Vec3(compoundtag.m_128459_("x"), compoundtag.m_128459_("y"), compoundtag.m_128459_("z"));
      }

   }

   /**
    * Sources in the f_268738_ tag always deal full damage. Any other source dealing 8 to a tame
    * dragon is cut to 8 × 0.25 = 2.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      if (source.m_269533_(DamageTypeTags.f_268738_)) {
         return super.m_6469_(source, amount);
      } else {
         return this.m_21824_() ? super.m_6469_(source, amount * 0.25F) : super.m_6469_(source, amount);
      }
   }

   /**
    * Counts as flying whenever it is not on the ground.
    */
   public boolean m_29443_() {
      return !this.m_20096_();
   }

   protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
   }

   /**
    * Motion runs only when m_6109_ is true. The first branch damps velocity by 0.8 per tick and
    * the second by 0.5. Otherwise damping is 0.91 in the air, or the block friction times 0.91 on
    * the ground.
    */
   public void m_7023_(Vec3 movement) {
      if (this.m_6109_()) {
         if (this.m_20069_()) {
            this.m_19920_(0.02F, movement);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8F));
         } else if (this.m_20077_()) {
            this.m_19920_(0.02F, movement);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
         } else {
            BlockPos blockpos = this.m_20099_();
            float damping = 0.91F;
            if (this.m_20096_()) {
               damping = this.m_9236_().m_8055_(blockpos).getFriction(this.m_9236_(), blockpos, this) * 0.91F;
            }

            // With friction 0.6 on the ground, damping is about 0.546 and damping cubed is about
            // 0.1628, so frictionBoost is about 1.0 and the ground input factor is about 0.1. In the
            // air the factor is a flat 0.02.
            float frictionBoost = 0.16277137F / (damping * damping * damping);
            damping = 0.91F;
            if (this.m_20096_()) {
               damping = this.m_9236_().m_8055_(blockpos).getFriction(this.m_9236_(), blockpos, this) * 0.91F;
            }

            float inputFactor = this.m_20096_() ? 0.1F * frictionBoost : 0.02F;
            this.m_19920_(inputFactor, movement);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // In the air, a velocity of 1.0 falls to 0.91 after one tick and to about 0.83 after
            // two.
            this.m_20256_(this.m_20184_().m_82490_(damping));
         }
      }

      this.m_267651_(false);
   }

   public boolean m_6147_() {
      return false;
   }

   /**
    * cos(2π·flapTime) rises past -0.3 once per whole unit of flapTime, near the fraction 0.70.
    * That gives exactly one flap event per wing cycle.
    */
   public boolean m_142039_() {
      float flap = Mth.m_14089_(this.flapTime * ((float)Math.PI * 2F));
      float oldFlap = Mth.m_14089_(this.oFlapTime * ((float)Math.PI * 2F));
      return oldFlap <= -0.3F && flap >= -0.3F;
   }

   /**
    * Plays only where f_46443_ is true and the dragon is not silent, at volume 5 with a pitch
    * between 1.7 and 2.0.
    */
   public void m_142043_() {
      if (this.m_9236_().f_46443_ && !this.m_20067_()) {
         this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11893_, this.m_5720_(), 5.0F, 1.7F + this.f_19796_.m_188501_() * 0.3F, false);
      }

   }

   /**
    * offset counts back from the newest sample. The & 63 wraps negative indexes: with pointer 2
    * and offset 5, i = -3 & 63 = 61 and j = 60. After the inversion, partialTicks 1 yields slot i
    * and 0 yields the older slot j. The yaw difference passes through Mth.m_14175_ before it is
    * scaled.
    */
   public double[] getLatency(int offset, float partialTicks) {
      // When m_21224_ is true, the result is pinned to the older slot j.
      if (this.m_21224_()) {
         partialTicks = 0.0F;
      }

      partialTicks = 1.0F - partialTicks;
      int i = this.latencyPointer - offset & 63;
      int j = this.latencyPointer - offset - 1 & 63;
      double[] latency = new double[3];
      double d0 = this.latencyYs[i][0];
      double d1 = Mth.m_14175_(this.latencyYs[j][0] - d0);
      latency[0] = d0 + d1 * partialTicks;
      d0 = this.latencyYs[i][1];
      d1 = this.latencyYs[j][1] - d0;
      latency[1] = d0 + d1 * partialTicks;
      latency[2] = Mth.m_14139_(partialTicks, this.latencyYs[i][2], this.latencyYs[j][2]);
      return latency;
   }

   public void m_8119_() {
      super.m_8119_();
      if (this.m_20096_()) {
         this.m_21837_(true);
         this.m_20124_(Pose.SITTING);
      } else {
         this.m_21837_(false);
         this.m_20124_(Pose.STANDING);
      }

   }

   /**
    * Reports true only in the LAND phase. m_8107_ uses this to skip the owner teleport while
    * landing.
    */
   public boolean m_21827_() {
      return this.getPhase() == Phase.LAND;
   }

   public EntityDimensions m_6972_(Pose pose) {
      return pose == Pose.SITTING ? SITTING : super.m_6972_(pose);
   }

   /**
    * The latency buffer updates only while m_21224_ is false. Flap speed falls as velocity grows:
    * a value of 0 from m_165924_ adds 0.2 per tick (five ticks per cycle), and 0.5 adds 0.1.
    */
   public void m_8107_() {
      super.m_8107_();
      if (!this.m_21224_()) {
         if (this.latencyPointer < 0) {
            for(int i = 0; i < this.latencyYs.length; ++i) {
               this.latencyYs[i][0] = this.m_146908_();
               this.latencyYs[i][1] = this.m_20186_();
            }
         }

         if (++this.latencyPointer == this.latencyYs.length) {
            this.latencyPointer = 0;
         }

         this.latencyYs[this.latencyPointer][0] = this.m_146908_();
         this.latencyYs[this.latencyPointer][1] = this.m_20186_();
      }

      this.oFlapTime = this.flapTime;
      Vec3 velocity = this.m_20184_();
      if (!this.m_20096_()) {
         this.flapTime += 0.2F / ((float)velocity.m_165924_() * 2.0F + 1.0F);
      }

      if (this.m_9236_().m_5776_()) {
         this.m_146874_();
      }

      // Runs only server-side for a tame dragon. It heals 0.5 every 20 ticks when m_21825_ is true
      // and every 80 ticks otherwise. It teleports when the owner passes EntitySelector.f_20408_,
      // the phase is not LAND, and m_20270_ gives more than 64.
      if (!this.m_9236_().m_5776_() && this.m_21824_()) {
         if (this.f_19797_ % (this.m_21825_() ? 20 : 80) == 0) {
            this.m_5634_(0.5F);
         }

         LivingEntity livingentity = this.m_269323_();
         if (livingentity != null && EntitySelector.f_20408_.test(livingentity) && !this.m_21827_() && this.m_20270_(livingentity) > 64.0D) {
            this.teleportToOwner();
         }
      }

   }

   /**
    * Makes up to ten random tries in a box around the owner's block, ±3 on x and z and ±1 on y. It
    * stops at the first success and does nothing if all ten fail.
    */
   private void teleportToOwner() {
      LivingEntity livingentity = this.m_269323_();
      if (livingentity != null) {
         BlockPos blockpos = livingentity.m_20183_();

         for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(livingentity, blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l)) {
               return;
            }
         }
      }

   }

   /**
    * Inclusive on both ends: for -3 to 3 it draws from 7 values and shifts the result by -3.
    */
   private int randomIntInclusive(int min, int max) {
      return this.m_217043_().m_188503_(max - min + 1) + min;
   }

   /**
    * Rejects spots closer than 2 to the owner's exact position on both x and z. Accepted spots are
    * centred in the block with +0.5, and yaw and pitch are kept.
    */
   private boolean maybeTeleportTo(LivingEntity owner, int x, int y, int z) {
      if (Math.abs(x - owner.m_20185_()) < 2.0D && Math.abs(z - owner.m_20189_()) < 2.0D) {
         return false;
      } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
         return false;
      } else {
         this.m_7678_(x + 0.5D, y, z + 0.5D, this.m_146908_(), this.m_146909_());
         return true;
      }
   }

   /**
    * The block must be WALKABLE. The bounding box is then shifted by the offset from the current
    * position to the candidate, and m_45756_ decides the result.
    */
   private boolean canTeleportTo(BlockPos pos) {
      BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.m_9236_(), pos.m_122032_());
      if (blockpathtypes != BlockPathTypes.WALKABLE) {
         return false;
      } else {
         BlockPos blockpos = pos.m_121996_(this.m_20183_());
         return this.m_9236_().m_45756_(this, this.m_20191_().m_82338_(blockpos));
      }
   }

   protected SoundEvent m_7515_() {
      return SoundEvents.f_11890_;
   }

   protected SoundEvent m_7975_(DamageSource damageSource) {
      return SoundEvents.f_11895_;
   }

   /**
    * Pitch lies between 1.3 and 1.7, centred on 1.5.
    */
   public float m_6100_() {
      return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.5F;
   }

   public Vec3 getMoveTarget() {
      return this.moveTarget;
   }

   public void setMoveTarget(Vec3 moveTarget) {
      this.moveTarget = moveTarget;
   }

   public BlockPos getAnchor() {
      return this.anchor;
   }

   public void setAnchor(BlockPos anchor) {
      this.anchor = anchor;
   }

   public Phase getPhase() {
      return this.phase;
   }

   public void setPhase(Phase newPhase) {
      this.phase = newPhase;
   }

   /**
    * Returns true only while the dragon is untamed.
    */
   protected boolean m_8028_() {
      return !this.m_21824_();
   }

   public int m_6784_() {
      return this.f_19804_.m_135370_(REMAINING_ANGER_TIME);
   }

   public void m_7870_(int time) {
      this.f_19804_.m_135381_(REMAINING_ANGER_TIME, time);
   }

   @Nullable
   public UUID m_6120_() {
      return this.persistentAngerTarget;
   }

   public void m_6925_(@Nullable UUID target) {
      this.persistentAngerTarget = target;
   }

   public void m_6825_() {
      this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
   }

   /**
    * Breeding is disabled: there is no offspring, no mate and no breeding food, and m_6162_ always
    * returns false.
    */
   public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
      return null;
   }

   public boolean m_7848_(Animal other) {
      return false;
   }

   public boolean m_6898_(ItemStack stack) {
      return false;
   }

   public boolean m_6162_() {
      return false;
   }

   /**
    * Allowed only while m_21660_ is false, and the parent's check must pass as well.
    */
   public boolean m_6573_(Player player) {
      return !this.m_21660_() && super.m_6573_(player);
   }

   /**
    * Offset of half the entity height straight up.
    */
   protected Vec3 m_7939_() {
      return new Vec3(0.0D, this.m_20206_() / 2.0F, 0.0D);
   }

   protected int m_7302_(int amount) {
      return amount;
   }

   /**
    * Excludes its own entity type and otherwise defers to the parent.
    */
   public boolean m_6549_(EntityType<?> entityType) {
      return entityType != EnderTrigonEntityTypes.BABY_ENDER_DRAGON.get() && super.m_6549_(entityType);
   }

   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
      this.setAnchor(this.m_20183_().m_6630_(5));
      return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
   }

   /**
    * Each tick copies f_20883_ into f_20885_, then sets f_20883_ to the current yaw. The body
    * snaps to the yaw instead of easing toward it.
    */
   private static class DragonBodyControl extends BodyRotationControl {
      private final BabyEnderDragon dragon;

      public DragonBodyControl(BabyEnderDragon dragon) {
         super(dragon);
         this.dragon = dragon;
      }

      public void m_8121_() {
         this.dragon.f_20885_ = this.dragon.f_20883_;
         this.dragon.f_20883_ = this.dragon.m_146908_();
      }
   }

   private static class DragonLookControl extends LookControl {
      public DragonLookControl(BabyEnderDragon dragon) {
         super(dragon);
      }

      /**
       * Empty on purpose, so nothing but DragonMoveControl changes the dragon's rotation.
       */
      public void m_8128_() {
      }
   }

   private static class DragonMoveControl extends MoveControl {
      private final BabyEnderDragon dragon;
      /**
       * Kept between ticks. It ramps toward a cruise value or drops on sharp turns, so the dragon
       * keeps its momentum.
       */
      private float speed;

      public DragonMoveControl(BabyEnderDragon dragon) {
         super(dragon);
         this.dragon = dragon;
      }

      /**
       * Steers toward moveTarget.
       */
      public void m_8126_() {
         // Vector from the dragon to moveTarget. It is read fresh each tick, so a new target set
         // through setMoveTarget takes effect on the next tick.
         double dx = this.dragon.moveTarget.f_82479_ - this.dragon.m_20185_();
         double dy = this.dragon.moveTarget.f_82480_ - this.dragon.m_20186_();
         double dz = this.dragon.moveTarget.f_82481_ - this.dragon.m_20189_();
         double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
         double distance = Math.sqrt(dx * dx + dz * dz + dy * dy);
         // Nothing changes when the target is almost straight above or below, which keeps atan2
         // and the division by horizontalDistance away from zero.
         if (Math.abs(horizontalDistance) > 1.0E-5F) {
            if (this.dragon.getPhase() != Phase.LAND) {
               // Outside LAND, the horizontal part shrinks as the height gap grows. With dy = 3
               // and a horizontal distance of 10, the scale is 1 - 2.1/10 = 0.79.
               double horizontalScale = 1.0D - Math.abs(dy * 0.7F) / horizontalDistance;
               dx *= horizontalScale;
               dz *= horizontalScale;
               horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            }

            float oldYaw = this.dragon.m_146908_();
            float targetAngle = (float)Mth.m_14136_(dz, dx);
            float heading = Mth.m_14177_(this.dragon.m_146908_() + 90.0F);
            float targetHeading = Mth.m_14177_(targetAngle * (180F / (float)Math.PI));
            // The ±90 converts between the yaw convention and the atan2 angle. Yaw turns at most
            // 10 degrees per tick when tame and 4 when not.
            this.dragon.m_146922_(Mth.m_14148_(heading, targetHeading, this.dragon.m_21824_() ? 10.0F : 4.0F) - 90.0F);
            this.dragon.f_20883_ = this.dragon.m_146908_();
            // If yaw changed by less than 3 degrees, speed creeps toward 1.8. Otherwise it drops
            // toward 0.8 by up to 0.25 per tick.
            if (Mth.m_14145_(oldYaw, this.dragon.m_146908_()) < 3.0F) {
               this.speed = Mth.m_14121_(this.speed, 1.8F, 0.005F * (1.8F / this.speed));
            } else {
               this.speed = Mth.m_14121_(this.speed, 0.8F, 0.25F);
            }

            float pitch = (float)(-(Mth.m_14136_(-dy, horizontalDistance) * (180F / (float)Math.PI)));
            this.dragon.m_146926_(pitch);
            float newHeading = this.dragon.m_146908_() + 90.0F;
            // Each axis is scaled by the share of the distance along that axis, |d/distance|, so
            // an axis with little distance left gets little speed.
            double vx = this.speed * Mth.m_14089_(newHeading * ((float)Math.PI / 180F)) * Math.abs(dx / distance);
            double vz = this.speed * Mth.m_14031_(newHeading * ((float)Math.PI / 180F)) * Math.abs(dz / distance);
            double vy = this.speed * Mth.m_14031_(pitch * ((float)Math.PI / 180F)) * Math.abs(dy / distance);
            Vec3 velocity = this.dragon.m_20184_();
            // When landing within 1 block horizontally, the expression reduces to (0, -0.5, 0) ×
            // 0.2, so the velocity becomes exactly (0, -0.1, 0).
            if (horizontalDistance < 1.0D && this.dragon.getPhase() == Phase.LAND) {
               this.dragon.m_20256_(velocity.m_82520_(0.0D, -0.5D, 0.0D).m_82546_(velocity).m_82490_(0.2D));
            } else {
               // Closes 20% of the gap between the current and desired velocity each tick, which
               // smooths out abrupt steering.
               this.dragon.m_20256_(velocity.m_82549_(new Vec3(vx, vy, vz).m_82546_(velocity).m_82490_(0.2D)));
            }
         }

      }
   }

   /**
    * Ordinals are what NBT stores, so reordering or inserting constants changes how saved dragons
    * load.
    */
   public enum Phase {
      CIRCLE,
      SWOOP,
      LAND;
   }

   private static class TargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
      public TargetGoal(BabyEnderDragon owner, Class<T> targetClass, Predicate<LivingEntity> targetPredicate) {
         super(owner, targetClass, false, targetPredicate);
      }

      /**
       * The search area is the mob's bounding box passed through m_82400_ with the same value,
       * rather than the parent's box.
       */
      protected AABB m_7255_(double value) {
         return this.f_26135_.m_20191_().m_82400_(value);
      }
   }
}
