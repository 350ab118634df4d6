// Stand-in for the Minecraft 1.20.1 client: plays a player through a hit per damage given, 20 ticks each, and prints what the mod did.
package net.minecraft.client.main;

import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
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

public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.CLIENT);
		Level serverLevel = new Level(false), clientLevel = new Level(true);
		Player serverPlayer = new Player(serverLevel) {};
		LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_ = new LocalPlayer(clientLevel);
		for (String damage : args) {
			serverLevel.sounds.clear();
			clientLevel.particles.clear();
			// Posted before health drops, as in the game, which fires LivingHurtEvent before
			// applying the damage, so handlers see the health from before the hit.
			MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(serverPlayer, Float.parseFloat(damage)));
			serverPlayer.health = localPlayer.health = Math.max(0, serverPlayer.health - Float.parseFloat(damage));
			if (serverPlayer.health == 0)
				MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(serverPlayer));
			ViewportEvent.ComputeFogColor colour = null;
			ViewportEvent.RenderFog fog = null;
			// Fog events go once a tick here, where the game fires them for every rendered frame.
			for (int tick = 0; tick < 20; tick++)
				// fog as at 12 chunks of render distance
				for (Event event : List.of(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer), new TickEvent.PlayerTickEvent(TickEvent.Phase.END, localPlayer),
						new TickEvent.ClientTickEvent(TickEvent.Phase.END), colour = new ViewportEvent.ComputeFogColor(0.5f, 0.7f, 1.0f), fog = new ViewportEvent.RenderFog(176, 192)))
					MinecraftForge.EVENT_BUS.post(event);
			CompoundTag data = localPlayer.getPersistentData();
			System.out.printf("health %.0f sounds %s particles %s vignetteAlpha %.2f skyGrayIntensity %.2f pitch %.1f yaw %.1f effect %s fog colour %.2f %.2f %.2f fog %.1f to %.1f%n",
					localPlayer.health, serverLevel.sounds,
					clientLevel.particles.stream().collect(Collectors.groupingBy(name -> name, TreeMap::new, Collectors.counting())),
					data.m_128459_("vignetteAlpha"), data.m_128459_("skyGrayIntensity"), localPlayer.m_146909_(), localPlayer.m_146908_(), Minecraft.m_91087_().f_91063_.postEffect,
					colour.getRed(), colour.getGreen(), colour.getBlue(), fog.getNearPlaneDistance(), fog.getFarPlaneDistance());
		}
	}
}
