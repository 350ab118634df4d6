package net.mcreator.lowhealthwarning.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * On each hurt event for a player, compares health before and after the incoming damage with half
 * of maximum health. Only a hit that crosses that line while heavy_impact_cooldown is at or below
 * zero can play the heavy impact sound and writes the shake, vignette and cooldown values to
 * persistent data. LowHealthSoundLogicProcedure reads heavy_shake_timer and lowers the cooldown by
 * one per player tick, so 200 blocks retriggering for 200 ticks.
 */
@Mod.EventBusSubscriber
public class HeavyHitSoundProcedure {
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() instanceof Player player) {
            float currentHealth = player.m_21223_();
            float damageTaken = event.getAmount();
            // Damage is the event's amount before it lands: 12 health of 20 taking 3 leaves 9,
            // crossing the threshold of 10.
            float healthAfterHit = currentHealth - damageTaken;
            float maxHealth = player.m_21233_();
            float threshold = maxHealth / 2.0f;

            double cooldown = player.getPersistentData().m_128459_("heavy_impact_cooldown");

            // Only trigger if we just crossed the threshold and cooldown is clear
            if (currentHealth >= threshold && healthAfterHit < threshold && cooldown <= 0) {
                if (!player.m_9236_().m_5776_()) {
                    player.m_9236_().m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("low_health_warning:heavy_impact")),
                            SoundSource.PLAYERS, 1.5f, 0.6f);
                }
                player.getPersistentData().m_128347_("heavy_shake_timer", 15.0);
                player.getPersistentData().m_128347_("vignetteAlpha", 1.0);
                player.getPersistentData().m_128347_("heavy_impact_cooldown", 200.0);
            }
        }
    }
}
