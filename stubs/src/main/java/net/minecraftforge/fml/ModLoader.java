// Stand-in for Forge 47's start: constructs the mods, fires registration, registers the subscribers of the side.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static void load(Dist side) throws Exception {
		// the mod's classes are in the folder that holds its META-INF/mods.toml
		Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
				Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
				if (subscriber != null && List.of(subscriber.value()).contains(side))
					MinecraftForge.EVENT_BUS.register(type);
			}
		}
		// One registration event covers all registries; Forge fires one per registry.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
	}
}
