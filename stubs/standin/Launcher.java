// Stand-in plumbing for FML and the game's start (no real counterpart): builds the mod bus, constructs the mod, fires its setup; --client, --data DIR.
package standin;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Launcher {
    static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    // Classes whose static content must exist before the mod registers (the stand-in mods, then vanilla).
    private static final List<String> CONTENT = List.of("net.minecraft.core.component.DataComponents", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.damagesource.DamageTypes", "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer", "net.minecraft.world.item.CreativeModeTabs", "net.neoforged.neoforge.registries.NeoForgeRegistries");
    private static final List<String> STANDIN_MODS = List.of("com.github.alexmodguy.alexscaves.AlexsCaves", "com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery");
    private static final List<String> STANDIN_PACKAGES = List.of("standin/", "net/minecraft/", "net/neoforged/", "com/mojang/", "com/github/", "com/bmt/", "mezz/", "META-INF/");

    public record Booted(String modId, IEventBus modBus, ModContainer container, Object mod, MinecraftServer server, List<Class<?>> subscribers, boolean client) {}

    private static Booted booted;
    private static List<Scanned> scanned;

    static {
        if (System.getProperty("log4j2.loggerContextFactory") == null) System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static void main(String[] args) {
        List<String> list = Arrays.asList(args);
        int data = list.indexOf("--data");
        try {
            Booted state = data >= 0 ? load(list.contains("--client"), false) : boot(list.contains("--client"));
            if (data >= 0) DataGen.run(state.modBus(), Paths.get(args[data + 1]));
            report(state);
            if (data >= 0) System.out.println("[standin] data generated into " + args[data + 1]);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    // The start for tests: once per JVM (a later client boot only adds the client start).
    public static synchronized Booted boot(boolean client) {
        if (booted == null) {
            try {
                return load(client, true);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        if (client && !booted.client()) {
            // the client-only subscribers the first (server) boot left out, then the client start
            List<Class<?>> subscribers = new ArrayList<>(booted.subscribers());
            // Classes whose dists exclude DEDICATED_SERVER were skipped by the server boot;
            // subscribe still checks CLIENT, so a class naming neither side stays out.
            subscribe(scanned.stream().filter(sc -> !sc.dists.contains(Dist.DEDICATED_SERVER)).toList(), booted.modId(), booted.modBus(), Dist.CLIENT, subscribers);
            ClientStart.start(booted.modBus());
            booted = new Booted(booted.modId(), booted.modBus(), booted.container(), booted.mod(), booted.server(), List.copyOf(subscribers), true);
        }
        return booted;
    }

    @SuppressWarnings("unchecked")
    private static Booted load(boolean client, boolean withServer) throws IOException {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        URL url = Launcher.class.getClassLoader().getResource(MODS_TOML);
        // Only the first [[mods]] table of the mods.toml is read, so a jar declaring several mods
        // boots just the first one.
        Map<String, Object> mod = ((List<Map<String, Object>>) Toml.parse(new String(url.openStream().readAllBytes())).get("mods")).get(0);
        String modId = (String) mod.get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        CONTENT.forEach(name -> load(name, true));
        STANDIN_MODS.stream().map(name -> load(name, false)).filter(c -> c != null).forEach(c -> construct(c, modBus, null, dist));
        scanned = scan(rootOf(url));
        ModContainer container = new ModContainer(modId, modBus);
        net.neoforged.fml.ModLoader.addMod(container);
        Object instance = construct(load(scanned.stream().filter(c -> modId.equals(c.modValue)).findFirst().orElseThrow().name, true), modBus, container, dist);
        List<Class<?>> subscribers = new ArrayList<>();
        subscribe(scanned, modId, modBus, dist, subscribers);
        fireRegistration(modBus);
        for (ModConfig config : container.getConfigs()) {
            // Values are read only from config/ or serverconfig/ under the working directory, and
            // only when the file already exists; no file is written when it is missing.
            Path file = Paths.get(config.getType() == ModConfig.Type.SERVER ? "serverconfig" : "config", config.getFileName());
            if (Files.isRegularFile(file)) {
                config.getSpec().acceptValues(Toml.flatten(Toml.parse(Files.readString(file))));
                System.out.println("[standin] config " + file + " loaded");
            }
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent(container);
        modBus.post(setup);
        setup.runEnqueuedWork();
        modBus.post(new BlockEntityTypeAddBlocksEvent());
        MinecraftServer server = null;
        if (withServer) {
            // Only the test boot (withServer) creates a server and loads data packs; the --data
            // path runs without one, so Booted.server is null there.
            ServerLifecycleHooks.setCurrentServer(server = new MinecraftServer());
            DataPacks.load(server);
        }
        booted = new Booted(modId, modBus, container, instance, server, List.copyOf(subscribers), client);
        if (client) ClientStart.start(modBus);
        return booted;
    }

    private static void subscribe(List<Scanned> scanned, String modId, IEventBus modBus, Dist dist, List<Class<?>> subscribers) {
        for (Scanned sc : scanned) {
            if (sc.subscriber && (sc.subscriberModId.isEmpty() || sc.subscriberModId.equals(modId)) && sc.dists.contains(dist)) {
                Class<?> cls = load(sc.name, true);
                (sc.modBus ? modBus : NeoForge.EVENT_BUS).register(cls);
                subscribers.add(cls);
            }
        }
    }

    // Every registry fires its RegisterEvent, blocks before items; registries made while registering fire too.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fireRegistration(IEventBus modBus) {
        Set<ResourceLocation> order = new LinkedHashSet<>(List.of(Registries.BLOCK.location(), Registries.ITEM.location()));
        Set<ResourceLocation> done = new LinkedHashSet<>();
        // The non-short-circuit | keeps addAll running on every check, picking up registries
        // created by RegisterEvent handlers; the loop ends once no new id appears and every id has
        // been posted.
        while (order.addAll(BuiltInRegistries.REGISTRY.keySet()) | done.size() < order.size()) {
            for (ResourceLocation id : List.copyOf(order)) {
                if (done.add(id)) modBus.post(new RegisterEvent((ResourceKey) ResourceKey.createRegistryKey(id), BuiltInRegistries.REGISTRY.get(id)));
            }
        }
    }

    private static Path rootOf(URL url) {
        try {
            if ("jar".equals(url.getProtocol())) return Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            // From a class-path directory the root is two levels above
            // META-INF/neoforge.mods.toml, the directory holding META-INF; a jar URL resolves to
            // the jar file itself.
            return Paths.get(url.toURI()).getParent().getParent();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    record Scanned(String name, String modValue, boolean subscriber, String subscriberModId, boolean modBus, Set<Dist> dists) {}

    // The mod's classes that carry @Mod or @EventBusSubscriber, read with ASM without loading them.
    private static List<Scanned> scan(Path root) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.sorted().toList()) if (isModClass(root.relativize(p).toString())) classes.add(Files.readAllBytes(p));
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (var e : Collections.list(jar.entries())) if (isModClass(e.getName())) classes.add(jar.getInputStream(e).readAllBytes());
            }
        }
        List<Scanned> out = new ArrayList<>();
        for (byte[] bytes : classes) {
            Scanned sc = scanClass(bytes);
            if (sc.modValue != null || sc.subscriber) out.add(sc);
        }
        return out;
    }

    private static boolean isModClass(String path) {
        return path.endsWith(".class") && !path.endsWith("-info.class") && STANDIN_PACKAGES.stream().noneMatch(path::startsWith);
    }

    private static Scanned scanClass(byte[] bytes) {
        String[] s = new String[3]; // name, @Mod value, @EventBusSubscriber modid
        boolean[] b = new boolean[2]; // subscriber, on the mod bus
        Set<Dist> dists = EnumSet.allOf(Dist.class);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            public void visit(int version, int access, String name, String sig, String superName, String[] interfaces) { s[0] = name.replace('/', '.'); }
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                boolean mod = descriptor.equals("Lnet/neoforged/fml/common/Mod;");
                if (!mod && !descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) return null;
                b[0] |= !mod;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    public void visit(String key, Object value) { if (key.equals(mod ? "value" : "modid")) s[mod ? 1 : 2] = (String) value; }
                    // A subscriber without a bus value goes to NeoForge.EVENT_BUS; only bus = MOD
                    // selects the mod bus.
                    public void visitEnum(String key, String desc, String value) { if (key.equals("bus")) b[1] = value.equals("MOD"); }
                    public AnnotationVisitor visitArray(String key) {
                        if (!key.equals("value")) return null;
                        dists.clear();
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            public void visitEnum(String k, String d, String value) { dists.add(Dist.valueOf(value)); }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return new Scanned(s[0], s[1], b[0], s[2] == null ? "" : s[2], b[1], dists);
    }

    private static Class<?> load(String name, boolean init) {
        try {
            return Class.forName(name, init, Launcher.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // Calls the widest public constructor whose parameters are all IEventBus, ModContainer or Dist.
    private static Object construct(Class<?> cls, IEventBus modBus, ModContainer container, Dist dist) {
        Constructor<?>[] constructors = cls.getConstructors();
        Arrays.sort(constructors, (a, c) -> c.getParameterCount() - a.getParameterCount());
        for (Constructor<?> c : constructors) {
            Object[] args = Arrays.stream(c.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
            if (Arrays.stream(args).allMatch(a -> a != null)) {
                try {
                    return c.newInstance(args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " has no constructor taking IEventBus/ModContainer/Dist");
    }

    private static void report(Booted state) {
        System.out.println("[standin] mod " + state.modId() + " (" + state.mod().getClass().getName() + ") loaded" + (state.client() ? ", client started" : ""));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            long n = registry.keySet().stream().filter(id -> id.getNamespace().equals(state.modId())).count();
            if (n > 0) System.out.println("[standin]   " + registry.key().location() + ": " + n);
        }
        System.out.println("[standin]   event subscribers: " + state.subscribers().size());
        state.container().getConfigs().forEach(c -> System.out.println("[standin]   config " + c.getType() + " " + c.getFileName()));
        System.out.println("[standin]   payloads: " + PayloadRegistrar.registeredIds());
        if (state.server() != null) System.out.println("[standin]   server with overworld " + state.server().overworld());
    }
}
