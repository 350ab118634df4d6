// Stand-in for Forge 47: calls each @SubscribeEvent method that takes the event posted.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);
	boolean post(Event event);
}
