// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	/**
	 * Unclamped here; the game's setHealth clamps to 0 to max.
	 */
	public float health = 20, maxHealth = 20;
	protected LivingEntity(Level level) { super(level); }
	public boolean m_6084_() { return health > 0; }
	public float m_21223_() { return health; }
	public float m_21233_() { return maxHealth; }
}
