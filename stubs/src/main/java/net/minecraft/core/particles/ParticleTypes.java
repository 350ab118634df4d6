// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123783_ = new SimpleParticleType("ash");
	public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
	public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>("falling_dust");
}
