package net.mcreator.lowhealthwarning.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PlayerDeathSoundProcedure {
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event != null && event.getEntity() instanceof Player player) {

            // Play the Death Sound
            if (!player.m_9236_().m_5776_()) {
                // Played once per death from the server side; volume above 1 widens how far it is
                // heard.
                player.m_9236_().m_5594_(null,
                        BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("low_health_warning:death_impact")),
                        SoundSource.PLAYERS, 1.2f, 1.0f);
            }

            // Clear the vignette
            player.getPersistentData().m_128347_("vignetteAlpha", 0.0);

            // We can't access the 'localHeavyShake' static var from here,
            // but the main 'execute' loop will see no health and clear it automatically.
        }
    }
}
