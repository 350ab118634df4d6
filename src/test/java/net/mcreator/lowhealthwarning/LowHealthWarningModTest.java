/*
 * Drives the mod through the Forge event bus with plain players and checks what its handlers
 * leave: sounds and particles recorded in each Level, persistent-data values, camera pitch, the
 * renderer's post effect and fog events. JUnit builds fresh players for each test, while the
 * loader runs once for the class. Steps within a test depend on each other, since tags, cooldowns
 * and the post effect carry over.
 */
package net.mcreator.lowhealthwarning;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import net.mcreator.lowhealthwarning.procedures.LowHealthSoundLogicProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LowHealthWarningModTest {
	private final Player server = new Player(new Level(false)) {};
	/**
	 * Also installed as Minecraft's player, and reassigned with each new test instance.
	 */
	private final LocalPlayer client = Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true));

	@BeforeAll
	static void start() throws Exception {
		// Once only: the static bus appends on register, so loading again would double every
		// handler call.
		ModLoader.load(Dist.CLIENT);
	}

	/**
	 * Returns the event so the changes handlers make to it can be read.
	 */
	private static <T extends Event> T post(T event) {
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	private static CompoundTag tick(Player player, float health, int ticks) {
		// Health is set directly, and the returned tag is live, so later ticks keep changing what
		// a caller holds.
		player.health = health;
		for (int i = 0; i < ticks; i++)
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		return player.getPersistentData();
	}

	@Test
	void soundsReachTheRegistry() {
		for (String name : List.of("heartbeat", "heavy_impact", "death_impact"))
			assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("low_health_warning", name)));
	}

	@Test
	void heartbeatEvery14TicksAt5Health() {
		// the procedure's own call ignores a null entity
		LowHealthSoundLogicProcedure.execute(null, 0, 0, 0, null);
		// Thirty ticks at 10 health must add no sound, so all three heartbeats come from the
		// 5-health run.
		tick(server, 10, 30);
		tick(server, 5, 30);
		assertEquals(Collections.nCopies(3, "low_health_warning:heartbeat 0.75 1.0"), server.m_9236_().sounds);
	}

	@Test
	void vignetteAndSkyGreyFollowHealth() {
		assertEquals(0.0, tick(server, 19, 1).m_128459_("vignetteAlpha"));
		assertEquals(0.3, tick(server, 10, 1).m_128459_("vignetteAlpha"), 1e-6);
		assertEquals(0.0, tick(server, 10, 1).m_128459_("skyGrayIntensity"));
		assertEquals(0.75, tick(server, 2.5f, 1).m_128459_("skyGrayIntensity"), 1e-6);
	}

	@Test
	void stormAndBloodDripOnTheClientOnly() {
		// Neither this client tick at 5 nor the server tick may add ash, since the total must be
		// exactly 14 × 32 = 448.
		tick(client, 5, 1);
		tick(server, 1, 1);
		// 14 ash a tick at 4 health, and a drip of 2 at once and 30 ticks later
		tick(client, 4, 32);
		// This is the live list, so the smoke check still sees particles from the later 1-health
		// ticks.
		List<String> particles = client.m_9236_().particles;
		assertEquals(List.of(448, 4, 0), List.of(Collections.frequency(particles, "ash"), Collections.frequency(particles, "falling_dust"), server.m_9236_().particles.size()));
		tick(client, 1, 10);
		assertTrue(particles.contains("smoke"));
	}

	@Test
	void heavyHitOnlyWhenCrossingHalfHealthOutOfCooldownThenShakes() {
		// The event alone doesn't lower health, which stays 20: 9 would leave 11, above half, and
		// 11 would leave 9, below it; the repeat falls in the cooldown, and the last hits a
		// non-player.
		post(new LivingHurtEvent(server, 9));
		post(new LivingHurtEvent(server, 11));
		post(new LivingHurtEvent(server, 11));
		post(new LivingHurtEvent(new LivingEntity(server.m_9236_()) {}, 11));
		assertEquals(List.of("low_health_warning:heavy_impact 1.5 0.6"), server.m_9236_().sounds);
		// the camera swings for 15 ticks, while the cooldown of 200 counts down
		assertEquals(185.0, tick(server, 20, 15).m_128459_("heavy_impact_cooldown"));
		// Once the swing ends, the pitch stays at a nonzero value that a further tick leaves
		// unchanged.
		float pitch = server.m_146909_();
		tick(server, 20, 1);
		assertEquals(pitch, server.m_146909_());
		assertNotEquals(0, pitch);
	}

	@Test
	void deathSoundAndADeadPlayersTick() {
		server.getPersistentData().m_128347_("vignetteAlpha", 0.8);
		post(new LivingDeathEvent(server));
		post(new LivingDeathEvent(client));
		assertEquals(0.0, server.getPersistentData().m_128459_("vignetteAlpha"));
		// dead at 0 health: no vignette, no heartbeat
		assertEquals(0.0, tick(server, 0, 1).m_128459_("vignetteAlpha"));
		assertEquals(List.of("low_health_warning:death_impact 1.2 1.0"), server.m_9236_().sounds);
		assertEquals(List.of(), client.m_9236_().sounds);
	}

	@Test
	void desaturateOnAt040AndOffOnlyBelow038() {
		ResourceLocation desaturate = new ResourceLocation("minecraft:shaders/post/desaturate.json");
		// Order matters: 0.39 leaves it off, 0.40 turns it on, 0.38 keeps it on between the
		// bounds, and 0.37 turns it off.
		for (double intensity : new double[] { 0.39, 0.40, 0.38, 0.37 }) {
			client.getPersistentData().m_128347_("skyGrayIntensity", intensity);
			post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			assertEquals(intensity == 0.40 || intensity == 0.38 ? desaturate : null, Minecraft.m_91087_().f_91063_.postEffect);
		}
	}

	@Test
	void fogGreysAndClosesInOnlyWhileGreyed() {
		client.getPersistentData().m_128347_("skyGrayIntensity", 0.5);
		ViewportEvent.ComputeFogColor colour = post(new ViewportEvent.ComputeFogColor(1, 1, 1));
		ViewportEvent.RenderFog fog = post(new ViewportEvent.RenderFog(100, 200));
		// halfway to (0.15, 0.15, 0.18); 5% of the way from 100 to 52 and from 200 to 106
		assertArrayEquals(new float[] { 0.575f, 0.575f, 0.59f, 97.6f, 195.3f }, new float[] { colour.getRed(), colour.getGreen(), colour.getBlue(),
				fog.getNearPlaneDistance(), fog.getFarPlaneDistance() }, 1e-4f);
		client.getPersistentData().m_128347_("skyGrayIntensity", 0.0);
		assertEquals(List.of(true, false), List.of(fog.isCanceled(), post(new ViewportEvent.RenderFog(100, 200)).isCanceled()));
	}
}
