// Stand-in for the Fabric and NeoForge loaders: a Java agent (-javaagent:<host jar>=fabric or =neoforge).
package standin;

import java.io.*;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;

import net.fabricmc.api.ModInitializer;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
	private static final String NEOFORGE_METADATA = "META-INF/neoforge.mods.toml";
	private static boolean fabric;
	private static boolean started;

	public static void premain(String loader, Instrumentation instrumentation) throws Exception {
		fabric = loader.equals("fabric");
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("mixin.service", Service.class.getName());
		MixinBootstrap.init();
		// Single player runs the integrated server and the client in one process.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		if (fabric) {
			// Only string entries are read; Fabric also accepts objects naming a config and an
			// environment.
			for (JsonElement config : fabricMetadata().getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
		} else {
			for (Config mixin : neoforgeMetadata().<List<Config>>get("mixins")) {
				Mixins.addConfiguration(mixin.<String>get("config"));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		((Service) MixinService.getService()).install(instrumentation);
	}

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		if (fabric) {
			// Only main entrypoints run; Fabric also runs client ones on the client.
			for (JsonElement entrypoint : fabricMetadata().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
			}
		} else {
			String modId = neoforgeMetadata().<List<Config>>get("mods").get(0).get("modId");
			IEventBus modBus = BusBuilder.builder().build();
			// Only a constructor taking the mod bus is tried; NeoForge also accepts ones with a
			// ModContainer or Dist.
			Class.forName(modClass(modId)).getConstructor(IEventBus.class).newInstance(modBus);
			// Payload registration is the only event posted; NeoForge also fires its setup and
			// lifecycle events.
			modBus.post(new RegisterPayloadHandlersEvent());
		}
	}

	private static JsonObject fabricMetadata() throws Exception {
		try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
			return new Gson().fromJson(reader, JsonObject.class);
		}
	}

	private static Config neoforgeMetadata() throws Exception {
		try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(NEOFORGE_METADATA))) {
			return new TomlParser().parse(reader);
		}
	}

	// Reads the class files of the mod that holds the metadata, without loading them.
	private static String modClass(String modId) throws Exception {
		URI metadata = ClassLoader.getSystemResource(NEOFORGE_METADATA).toURI();
		if (metadata.getScheme().equals("jar")) {
			FileSystems.newFileSystem(metadata, Map.of());
		}
		try (Stream<Path> files = Files.walk(Path.of(metadata).getParent().getParent())) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation ->
						annotation.desc.equals("Lnet/neoforged/fml/common/Mod;") && annotation.values.get(1).equals(modId))) {
					return node.name.replace('/', '.');
				}
			}
		}
		throw new ClassNotFoundException("No class is annotated @Mod(\"" + modId + "\")");
	}
}
