package net.mcreator.lowhealthwarning.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each END-phase player tick maps health onto effect state in persistent data: vignetteAlpha and
 * skyGrayIntensity for the renderers, plus particles, the heartbeat sound, camera shake and the
 * impact cooldown. bloodDripTimer, heartbeatTimer and heavy_impact_cooldown each drop by one per
 * call, and the first two reload when they reach zero, so their values count calls rather than
 * seconds.
 */
@Mod.EventBusSubscriber
public class LowHealthSoundLogicProcedure {

	private static double localHeavyShake = 0;
	private static double localHeartbeatTimer = 0;

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(null, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Object event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		if (entity instanceof LivingEntity livingEntity && (!livingEntity.m_6084_() || livingEntity.m_21223_() <= 0)) {
			localHeartbeatTimer = 0;
			localHeavyShake = 0;
			entity.getPersistentData().m_128347_("vignetteAlpha", 0.0);
			return;
		}

		// Non-living entities fall back to 20 of 20, which keeps the vignette, sky, particle,
		// blood and heartbeat effects off.
		float currentHealth = entity instanceof LivingEntity livingEntity ? livingEntity.m_21223_() : 20.0f;
		float maxHealth = entity instanceof LivingEntity livingEntity ? livingEntity.m_21233_() : 20.0f;
		float threshold = maxHealth / 2.0f;

		// --- VIGNETTE LOGIC ---
		double currentAlpha = 0.0;
		float healthPercent = currentHealth / maxHealth;
		// Two linear pieces that meet at half health: at 0.80 alpha is 0.15 * 0.66 = 0.099, at
		// 0.50 it is 0.3, and at 0.10 it is 0.3 + 0.4 * 1.4 = 0.86; the clamp below keeps it
		// within 0 to 1.
		if (healthPercent < 0.95f) {
			if (healthPercent > 0.50f)
				currentAlpha = (0.95f - healthPercent) * 0.66f;
			else
				currentAlpha = 0.3f + (0.50f - healthPercent) * 1.4f;
		}
		entity.getPersistentData().m_128347_("vignetteAlpha", Math.max(0.0, Math.min(1.0, currentAlpha)));

		// --- SKY DARKENING LOGIC ---
		if (currentHealth < 10.0f) {
			// Uses an absolute 10 health, not a fraction of maximum; at 6 health intensity reaches
			// 0.4, where LowHealthSkyRenderer switches the desaturate shader on.
			double intensity = 1.0 - (currentHealth / 10.0);
			entity.getPersistentData().m_128347_("skyGrayIntensity", intensity);
		} else {
			entity.getPersistentData().m_128347_("skyGrayIntensity", 0.0);
		}

		if (world.m_5776_()) {
			if (currentHealth < 5.0f) {
				// At 2.5 health stormIntensity is 0.5, giving 8 + 16 = 24 particles and a 10%
				// smoke chance for each.
				double stormIntensity = 1.0 - (currentHealth / 5.0);

				// From 8 particles up to 40 as health hits 0
				int particleCount = (int) (8 + (stormIntensity * 32));

				for (int i = 0; i < particleCount; i++) {
					// Spread them widely so it feels like a massive storm
					double offsetX = (Math.random() - 0.5) * 16;
					double offsetY = (Math.random() - 0.5) * 8;
					double offsetZ = (Math.random() - 0.5) * 16;

					world.m_7106_(ParticleTypes.f_123783_, x + offsetX, y + 2 + offsetY, z + offsetZ, 0, 0, 0);

					// Higher chance of smoke as health drops
					if (Math.random() < (stormIntensity * 0.2)) {
						world.m_7106_(ParticleTypes.f_123762_, x + offsetX, y + 2 + offsetY, z + offsetZ, 0, 0.02, 0);
					}
				}
			}
		}
		if (world.m_5776_() && currentHealth <= 4.0f) {
			double bloodTimer = entity.getPersistentData().m_128459_("bloodDripTimer");

			// When the countdown reaches zero, two drips spawn and the delay reloads: at 2 health
			// intensity is 0.5, so 30 - 10 = 20 calls, shrinking toward 10 as health nears zero.
			if (bloodTimer <= 0) {
				// Spawn 2 particles per drip
				for (int i = 0; i < 2; i++) {
					double spreadX = (Math.random() - 0.5) * 0.4;
					double spreadZ = (Math.random() - 0.5) * 0.4;

					// The -0.05 pushes them down
					world.m_7106_(new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50330_.m_49966_()), x + spreadX, y + 1.0, z + spreadZ,
							0, -0.05, 0);
				}

				// Frequency: linear speed increase
				double intensity = 1.0 - (currentHealth / 4.0);
				double dripDelay = 30.0 - (intensity * 20.0);
				entity.getPersistentData().m_128347_("bloodDripTimer", dripDelay);
			} else {
				entity.getPersistentData().m_128347_("bloodDripTimer", bloodTimer - 1);
			}
		} else {
			entity.getPersistentData().m_128347_("bloodDripTimer", 0.0);
		}

		// --- HEAVY SHAKE LOGIC ---
		if (entity.getPersistentData().m_128459_("heavy_shake_timer") > 0) {
			// The stored timer is moved into the static counter and cleared, so one hurt event
			// starts the shake once instead of restarting it every tick.
			localHeavyShake = entity.getPersistentData().m_128459_("heavy_shake_timer");
			entity.getPersistentData().m_128347_("heavy_shake_timer", 0.0);
		}

		if (localHeavyShake > 0) {
			if (entity instanceof Player player) {
				// The swing follows wall-clock time and its amplitude falls with the counter: a
				// counter of 15 allows up to 6 on the first rotation and 9 on the second.
				double swing = Math.sin(System.currentTimeMillis() * 0.05) * (localHeavyShake * 0.4);
				player.m_146926_(player.m_146909_() + (float) swing);
				player.m_146922_(player.m_146908_() + (float) (swing * 1.5));
			}
			localHeavyShake--;
		}

		if (currentHealth < threshold) {
			double heartbeatTimer = entity.getPersistentData().m_128459_("heartbeatTimer");
			if (heartbeatTimer <= 0) {
				// Scaled to the half-health threshold: with 20 max at 5 health, intensity 0.5
				// gives volume 0.75, pitch 1.0 and the next beat after max(5, 12.5) = 12.5 calls.
				double preciseIntensity = 1.0 - ((double) currentHealth / threshold);

				// Volume: 50% + the rest based on health
				float volume = 0.5f + ((float) preciseIntensity * 0.5f);

				// Pitch: Increases slightly as health drops
				float pitch = 0.8f + ((float) preciseIntensity * 0.4f);

				if (world instanceof Level lvl) {
					lvl.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("low_health_warning:heartbeat")), SoundSource.PLAYERS,
							volume, pitch);
				}

				// Interval shrinks with intensity, never below 5 ticks
				entity.getPersistentData().m_128347_("heartbeatTimer", Math.max(5, 20 - (preciseIntensity * 15)));
			} else {
				entity.getPersistentData().m_128347_("heartbeatTimer", heartbeatTimer - 1);
			}
		} else {
			// Resetting while at or above the threshold makes the first beat play on the first
			// call after health drops below it.
			entity.getPersistentData().m_128347_("heartbeatTimer", 0.0);
		}

		// --- HEAVY IMPACT COOLDOWN TICK ---
		double impactCooldown = entity.getPersistentData().m_128459_("heavy_impact_cooldown");
		if (impactCooldown > 0) {
			entity.getPersistentData().m_128347_("heavy_impact_cooldown", impactCooldown - 1);
		}
	}
}
