// Stand-in plumbing for the game's client start (no real counterpart): fires the client mod-bus events the way the
// game does at start, keeps what was registered, and runs the @JeiPlugin classes through the JEI stand-in.
package standin;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import mezz.jei.api.*;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class ClientStart {
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
    public static final Set<ModelResourceLocation> ADDITIONAL_MODELS = new LinkedHashSet<>();
    public static final List<PreparableReloadListener> RELOAD_LISTENERS = new ArrayList<>();
    public static final List<RegisterGuiLayersEvent.Layer> GUI_LAYERS = new ArrayList<>();
    public static PluginLoader jei;
    private static ResourceManager clientResources;

    public static void start(IEventBus modBus) {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            // The game builds its client level from the server connection; here it comes straight
            // from the running server's registries and recipes.
            minecraft.level = new ClientLevel(Level.OVERWORLD, server.registryAccess(), server.getRecipeManager(), 0L);
            minecraft.particleEngine.setLevel(minecraft.level);
            minecraft.gameMode = new MultiPlayerGameMode();
        }

        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        var blockContext = new BlockEntityRendererProvider.Context(minecraft.getBlockRenderer(), minecraft.getItemRenderer());
        // Renderers are made once here, while the game rebuilds them on every resource reload.
        renderers.blockEntityRenderers.forEach((type, provider) -> BLOCK_ENTITY_RENDERERS.put(type, provider.create(blockContext)));
        renderers.entityRenderers.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));

        modBus.post(new ModelEvent.RegisterAdditional(ADDITIONAL_MODELS));
        ADDITIONAL_MODELS.forEach(minecraft.getModelManager()::registerAdditional);

        modBus.post(new RegisterClientReloadListenersEvent(RELOAD_LISTENERS));
        for (PreparableReloadListener listener : RELOAD_LISTENERS) {
            // Only simple reload listeners run, once and in place; the game drives every listener
            // through its staged asynchronous reload.
            if (listener instanceof ResourceManagerReloadListener simple) simple.onResourceManagerReload(minecraft.getResourceManager());
        }

        modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        modBus.post(new RegisterClientExtensionsEvent());
        // Vanilla HUD layers are registered with empty bodies, so they draw nothing, unlike in the
        // game.
        VanillaGuiLayers.ORDER.forEach(name -> GUI_LAYERS.add(new RegisterGuiLayersEvent.Layer(name, (graphics, delta) -> { })));
        modBus.post(new RegisterGuiLayersEvent(GUI_LAYERS));

        jei = new PluginLoader(findJeiPlugins());
        jei.load();

        System.out.println("[client] renderers: " + names(BLOCK_ENTITY_RENDERERS, BuiltInRegistries.BLOCK_ENTITY_TYPE::getKey) + names(ENTITY_RENDERERS, BuiltInRegistries.ENTITY_TYPE::getKey));
        System.out.println("[client] " + ADDITIONAL_MODELS.size() + " additional models, " + RELOAD_LISTENERS.size() + " reload listeners, particle sprites " + minecraft.particleEngine.sprites());
        System.out.println("[client] item extensions: " + ClientExtensionsManager.ITEMS.keySet().stream().map(BuiltInRegistries.ITEM::getKey).toList()
                + ", gui layers: " + GUI_LAYERS.stream().map(RegisterGuiLayersEvent.Layer::name).toList());
        jei.categories.forEach((type, category) -> System.out.println("[client] jei category " + type.getUid() + " \"" + category.getTitle().getString()
                + "\" " + category.getWidth() + "x" + category.getHeight() + ": " + jei.recipes.getOrDefault(type, List.of()).size() + " recipes, catalysts " + jei.catalysts.get(type)));
        System.out.println("[client] jei gui handlers: " + jei.guiHandlers.keySet().stream().map(Class::getSimpleName).toList());
    }

    private static <K> List<String> names(Map<K, ?> map, java.util.function.Function<K, Object> key) {
        return map.entrySet().stream().map(e -> key.apply(e.getKey()) + " -> " + e.getValue().getClass().getSimpleName()).toList();
    }

    public static void renderGui(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (RegisterGuiLayersEvent.Layer layer : GUI_LAYERS) {
            layer.layer().render(guiGraphics, deltaTracker);
            guiGraphics.pose().translate(0.0F, 0.0F, 200.0F);
        }
    }

    public static GuiGraphics newGuiGraphics() {
        return new GuiGraphics(Minecraft.getInstance(), MultiBufferSource.immediate(new ByteBufferBuilder(256)));
    }

    private static List<IModPlugin> findJeiPlugins() {
        List<IModPlugin> plugins = new ArrayList<>();
        ClassLoader loader = ClientStart.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path root = url.getProtocol().equals("jar")
                        ? FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())).getPath("/")
                        : Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                        // Plugins are found by a byte search for the annotation descriptor, then
                        // checked by reflection; JEI itself uses the mod loader's annotation scan
                        // data.
                        if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;")) continue;
                        String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        if (type.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the JEI plugins", e);
        }
        return plugins;
    }

    public static synchronized ResourceManager clientResources() {
        if (clientResources == null) clientResources = new ClasspathResourceManager(PackType.CLIENT_RESOURCES);
        return clientResources;
    }
}
