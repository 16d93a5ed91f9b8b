// Stand-in for Minecraft's Entity (host; not rebuilt).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class Entity {
	private static int nextId;
	private final EntityType<?> type;
	private final int id = ++nextId;
	private Level level;
	protected UUID f_19820_ = UUID.randomUUID(); // uuid
	public double f_19854_, f_19855_, f_19856_; // xo, yo, zo
	private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	public float f_19787_, f_19867_, f_19789_; // walkDist, walkDistO, fallDistance
	public boolean f_19864_, f_19861_, shiftKeyDown, sprinting, inWater, passenger; // hurtMarked, onGround
	private int remainingFireTicks;

	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

	public int m_19879_() { return id; } // getId
	public Level m_9236_() { return level; } // level
	public UUID m_20148_() { return f_19820_; } // getUUID
	public double m_20185_() { return position.f_82479_; } // getX
	public double m_20186_() { return position.f_82480_; } // getY
	public double m_20189_() { return position.f_82481_; } // getZ
	/**
	 * Also sets the previous-tick position, which Minecraft's setPos leaves unchanged.
	 */
	public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z; } // setPos
	public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
	public void m_20256_(Vec3 motion) { deltaMovement = motion; } // setDeltaMovement
	public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); } // push
	public float m_146908_() { return yRot; } // getYRot
	public float m_20206_() { return type.height; } // getBbHeight
	/**
	 * Always standing; Minecraft returns the entity's current pose, such as crouching.
	 */
	public Pose m_20089_() { return Pose.STANDING; } // getPose
	public float m_20236_(Pose pose) { return type.height * 0.85F; } // getEyeHeight
	public float m_20192_() { return m_20236_(m_20089_()); } // getEyeHeight
	public AABB m_20191_() { return new AABB(m_20185_() - type.width / 2, m_20186_(), m_20189_() - type.width / 2, m_20185_() + type.width / 2, m_20186_() + type.height, m_20189_() + type.width / 2); } // getBoundingBox

	/**
	 * Ignores partialTicks and uses the current rotation; Minecraft blends in the previous tick's
	 * rotation.
	 */
	public Vec3 m_20252_(float partialTicks) { // getViewVector
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public HitResult m_19907_(double distance, float partialTicks, boolean fluids) { // pick
		Vec3 eye = new Vec3(m_20185_(), m_20186_() + m_20192_(), m_20189_()), look = m_20252_(partialTicks);
		return level.m_45547_(new ClipContext(eye, eye.m_82520_(look.f_82479_ * distance, look.f_82480_ * distance, look.f_82481_ * distance), ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
	}

	protected BlockPos m_216999_() { return m_216986_(0.2F); } // getOnPosLegacy
	protected BlockPos m_216986_(float offset) { return BlockPos.m_274561_(m_20185_(), m_20186_() - offset, m_20189_()); } // getOnPos
	public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); } // distanceToSqr
	public double m_20280_(Entity e) { return position.m_82557_(e.position); } // distanceToSqr
	public boolean m_20096_() { return f_19861_; } // onGround
	public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
	public boolean m_20142_() { return sprinting; } // isSprinting
	public void m_6858_(boolean value) { sprinting = value; } // setSprinting
	public boolean m_20069_() { return inWater; } // isInWater
	public boolean m_20159_() { return passenger; } // isPassenger
	/**
	 * True here for every entity; Minecraft's base Entity returns false and leaves it to
	 * subclasses.
	 */
	public boolean m_6087_() { return true; } // isPickable
	public boolean m_6097_() { return true; } // isAttackable
	public boolean m_7313_(Entity attacker) { return false; } // skipAttackInteraction
	public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
	public DamageSources m_269291_() { return new DamageSources(); } // damageSources
	public boolean m_6060_() { return remainingFireTicks > 0; } // isOnFire
	public int m_20094_() { return remainingFireTicks; } // getRemainingFireTicks
	/**
	 * Skips the fire protection reduction Minecraft applies to living entities.
	 */
	public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); } // setSecondsOnFire
	public void m_20095_() { remainingFireTicks = 0; } // clearFire
	public String m_6302_() { return f_19820_.toString(); } // getScoreboardName
	/**
	 * Plain name only; Minecraft adds team formatting and a hover event.
	 */
	public Component m_5446_() { return Component.m_237113_(m_6302_()); } // getDisplayName
	public PlayerTeam m_5647_() { return level.m_6188_().m_83500_(m_6302_()); } // getTeam
	public boolean m_7307_(Entity e) { return m_5647_() != null && m_5647_() == e.m_5647_(); } // isAlliedTo
}
