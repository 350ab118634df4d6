// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	public double x, y, z;
	private float xRot, yRot;
	protected Entity(Level level) { this.level = level; }
	public Level m_9236_() { return level; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public float m_146909_() { return xRot; }
	/**
	 * Stores any angle; the game's rotation setters discard non-finite ones.
	 */
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public CompoundTag getPersistentData() { return persistentData; }
}
