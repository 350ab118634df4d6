package net.mcreator.lowhealthwarning.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side visual effects driven by the skyGrayIntensity value the tick logic stores on the
 * local player: a desaturate post shader toggled each client tick, fog colour pulled toward a dark
 * blue-gray, and fog distances pulled inward. Static fields carry the shader state and the
 * smoothed fog distances between events.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class LowHealthSkyRenderer {
    private static final ResourceLocation DESATURATE = new ResourceLocation("minecraft:shaders/post/desaturate.json");
    /**
     * Remembers whether this class applied the shader, so each of the two toggle calls runs once
     * per crossing, not every tick.
     */
    private static boolean shaderActive = false;
    /**
     * -1 marks the smoothed distances as unset; the next fog event seeds them from its own near
     * and far distances.
     */
    private static float currentNear = -1, currentFar = -1;

    // Handles toggling the Desaturate Shader (Gray stuff out)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null && mc.f_91063_ != null) {
                double intensity = mc.f_91074_.getPersistentData().m_128459_("skyGrayIntensity");

                // Hysteresis: turn on at 0.40, off only below 0.38 to avoid flickering
                if (intensity >= 0.40 && !shaderActive) {
                    mc.f_91063_.m_109128_(DESATURATE);
                    shaderActive = true;
                } else if (intensity < 0.38 && shaderActive) {
                    mc.f_91063_.m_109086_();
                    shaderActive = false;
                }
            }
        }
    }

    // Blends the background Sky/Fog towards a dark blue-gray
    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            double intensity = mc.f_91074_.getPersistentData().m_128459_("skyGrayIntensity");
            if (intensity > 0.01) {
                // Linear blend: at intensity 0.5 a red of 0.75 becomes 0.75 + (0.15 - 0.75) * 0.5
                // = 0.45, and at 1.0 the colour lands exactly on 0.15, 0.15, 0.18.
                event.setRed((float) (event.getRed() + (0.15f - event.getRed()) * intensity));
                event.setGreen((float) (event.getGreen() + (0.15f - event.getGreen()) * intensity));
                event.setBlue((float) (event.getBlue() + (0.18f - event.getBlue()) * intensity));
            }
        }
    }

    // Tightens the Fog drastically
    @SubscribeEvent
    public static void onFogDensity(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            double intensity = mc.f_91074_.getPersistentData().m_128459_("skyGrayIntensity");

            if (currentNear == -1) {
                currentNear = event.getNearPlaneDistance();
                currentFar = event.getFarPlaneDistance();
            }

            // Target values for heavy tunnel fog
            float targetNear = (float) (event.getNearPlaneDistance() - (intensity * (event.getNearPlaneDistance() - 4.0f)));
            // At intensity 1 the targets reach 4 and 12; a far distance of 192 at intensity 0.5
            // targets 192 - 0.5 * 180 = 102.
            float targetFar = (float) (event.getFarPlaneDistance() - (intensity * (event.getFarPlaneDistance() - 12.0f)));

            // Smoothly lerp towards the target
            currentNear += (targetNear - currentNear) * 0.05f;
            // Each event closes 5% of the remaining gap: a gap of 100 becomes 95, then 90.25.
            currentFar += (targetFar - currentFar) * 0.05f;

            event.setNearPlaneDistance(currentNear);
            event.setFarPlaneDistance(currentFar);

            if (intensity > 0.01) {
                // Cancelling happens only while the effect is visible; otherwise the -1 reset
                // makes the next episode start from the event's own distances.
                event.setCanceled(true);
            } else {
                currentNear = -1; currentFar = -1;
            }
        }
    }
}
