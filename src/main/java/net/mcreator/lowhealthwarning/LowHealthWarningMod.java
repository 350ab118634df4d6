/*
 * Mod class the loader constructs; its constructor puts the sounds' REGISTRY on the mod event bus
 * before registration fires.
 */
package net.mcreator.lowhealthwarning;

import net.mcreator.lowhealthwarning.init.LowHealthWarningModSounds;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("low_health_warning")
public class LowHealthWarningMod {
	public LowHealthWarningMod() {
		LowHealthWarningModSounds.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
