// Stand-in plumbing (no real counterpart): the -javaagent that applies the mod's mixins (named in neoforge.mods.toml) with the real Mixin library.
package standin.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private static final List<String> EXCLUDED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/", "standin/agent/", "com/google/",
            "io/netty/", "net/neoforged/bus/", "net/jodah/", "kotlin/");
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        if (System.getProperty("log4j2.loggerContextFactory") == null) System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("mixin.service", StandinMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", StandinMixinServiceBootstrap.class.getName());
        Method getInstance = MixinService.class.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Field field = MixinService.class.getDeclaredField("propertyService");
        field.setAccessible(true);
        field.set(getInstance.invoke(null), new StandinGlobalPropertyService());
        MixinBootstrap.init();
        var urls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (urls.hasMoreElements()) {
            Matcher m = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*[\"']([^\"']+)").matcher(new String(urls.nextElement().openStream().readAllBytes()));
            while (m.find()) Mixins.addConfiguration(m.group(1));
        }
        // Mixin's environment leaves PREINIT before the game's classes load.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        StandinMixinService service = (StandinMixinService) MixinService.getService();
        IMixinTransformer transformer = StandinMixinService.transformer;
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Skips classes loaded while a transform runs on this thread, so Mixin never
                // re-enters itself.
                if (className == null || loader == null || redefined != null || TRANSFORMING.get() || EXCLUDED.stream().anyMatch(className::startsWith)) return null;
                String name = className.replace('/', '.');
                TRANSFORMING.set(true);
                try {
                    byte[] out = transformer.transformClassBytes(name, name, bytes);
                    service.loaded.add(name);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    System.err.println("[standin-agent] Mixin failed on " + name + ": " + t);
                    t.printStackTrace();
                    // Instrumentation treats a throw like null: the class still loads unchanged.
                    throw t;
                } finally {
                    TRANSFORMING.set(false);
                }
            }
        });
    }
}
