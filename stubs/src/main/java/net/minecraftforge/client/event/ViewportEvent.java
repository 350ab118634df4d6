// Stand-in for Forge 47.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
	public static class ComputeFogColor extends ViewportEvent {
		private float red, green, blue;
		public ComputeFogColor(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
		public float getRed() { return red; }
		public void setRed(float red) { this.red = red; }
		public float getGreen() { return green; }
		public void setGreen(float green) { this.green = green; }
		public float getBlue() { return blue; }
		public void setBlue(float blue) { this.blue = blue; }
	}

	/**
	 * Nothing reads these here; in Forge, new distances apply only if the event is cancelled.
	 */
	public static class RenderFog extends ViewportEvent {
		private float nearPlaneDistance, farPlaneDistance;
		public RenderFog(float near, float far) { nearPlaneDistance = near; farPlaneDistance = far; }
		public float getNearPlaneDistance() { return nearPlaneDistance; }
		public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }
		public float getFarPlaneDistance() { return farPlaneDistance; }
		public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
	}
}
