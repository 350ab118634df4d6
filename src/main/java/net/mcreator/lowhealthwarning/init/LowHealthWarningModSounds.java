package net.mcreator.lowhealthwarning.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers three sound events under the low_health_warning namespace, each with the same path as
 * its registry name; the procedures look them up again by the full "low_health_warning:<name>"
 * location, so a path changed here must change there too.
 */
public class LowHealthWarningModSounds {
    /**
     * The suppliers below run when the register fires, not when this class loads.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "low_health_warning");

    public static final RegistryObject<SoundEvent> HEARTBEAT =
            REGISTRY.register("heartbeat", () -> SoundEvent.m_262824_(new ResourceLocation("low_health_warning", "heartbeat")));

    public static final RegistryObject<SoundEvent> HEAVY_IMPACT =
            REGISTRY.register("heavy_impact", () -> SoundEvent.m_262824_(new ResourceLocation("low_health_warning", "heavy_impact")));

    public static final RegistryObject<SoundEvent> DEATH_IMPACT =
            REGISTRY.register("death_impact", () -> SoundEvent.m_262824_(new ResourceLocation("low_health_warning", "death_impact")));
}
