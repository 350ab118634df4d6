// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
	public ResourceLocation postEffect;
	/**
	 * Only records the location; the game would load the shader.
	 */
	public void m_109128_(ResourceLocation effect) { postEffect = effect; }
	public void m_109086_() { postEffect = null; }
}
