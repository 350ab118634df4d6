// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {
		private final Map<ResourceLocation, SoundEvent> values = new HashMap<>();
		// Accepts registration at any time; Forge's registries reject it once frozen.
		public void register(ResourceLocation key, SoundEvent value) { values.put(key, value); }
		public SoundEvent getValue(ResourceLocation key) { return values.get(key); }
	};
}
