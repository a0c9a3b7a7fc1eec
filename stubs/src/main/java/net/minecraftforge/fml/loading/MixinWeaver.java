// Stand-in for Forge's mixin loading: reads the configs named by the jars' MixinConfigs manifest attribute; the
// stand-ins' target methods call their handlers through it as woven code would.
package net.minecraftforge.fml.loading;

import com.google.gson.*;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.Manifest;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinWeaver {
    private static Map<String, List<Method>> handlers;

    private MixinWeaver() {}

    /** Called where a target method returns. */
    @SuppressWarnings("unchecked")
    public static <R> R returnValue(Class<?> target, String method, R value, Object... args) {
        for (Method handler : handlers(target, method, "RETURN")) {
            Object[] all = new Object[args.length + 1];
            all[0] = value;
            System.arraycopy(args, 0, all, 1, args.length);
            value = (R) invoke(handler, all);
        }
        return value;
    }

    /** Called at the head of a target method, which then returns at once if the callback is cancelled. */
    public static CallbackInfo head(Class<?> target, String method, Object... args) {
        // Every callback is cancellable here; in Mixin only an @Inject with cancellable = true
        // allows cancel, and otherwise it throws.
        CallbackInfo callback = new CallbackInfo(method, true);
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = callback;
        for (Method handler : handlers(target, method, "HEAD")) invoke(handler, all);
        return callback;
    }

    private static Object invoke(Method handler, Object[] args) {
        try {
            // Handlers are called with no receiver, so only static ones can run; Mixin also calls
            // instance handlers on the target object.
            return handler.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized List<Method> handlers(Class<?> target, String method, String at) {
        if (handlers == null) handlers = load(MixinWeaver.class.getClassLoader());
        return handlers.getOrDefault(target.getName() + "." + method + "@" + at, List.of());
    }

    private static Map<String, List<Method>> load(ClassLoader loader) {
        Map<String, List<Method>> found = new HashMap<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                String configs;
                try (InputStream in = url.openStream()) { configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs"); }
                for (String name : configs == null ? new String[0] : configs.split(",")) {
                    JsonObject config;
                    try (Reader in = new InputStreamReader(loader.getResourceAsStream(name.trim()), StandardCharsets.UTF_8)) {
                        config = JsonParser.parseReader(in).getAsJsonObject();
                    }
                    // Reads only the mixins list; Mixin also applies the client and server lists
                    // by side.
                    for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                        String mixinName = config.get("package").getAsString() + "." + mixin.getAsString();
                        Class<?> type = Class.forName(mixinName, false, loader);
                        for (String target : targets(loader, mixinName)) {
                            for (Method handler : type.getDeclaredMethods()) {
                                ModifyReturnValue modify = handler.getAnnotation(ModifyReturnValue.class);
                                Inject inject = handler.getAnnotation(Inject.class);
                                if (modify == null && inject == null) continue;
                                handler.setAccessible(true);
                                // Only the first @At is used; Mixin applies each one listed.
                                String at = (modify != null ? modify.at() : inject.at())[0].value();
                                for (String method : modify != null ? modify.method() : inject.method()) {
                                    found.computeIfAbsent(target + "." + method + "@" + at, k -> new ArrayList<>()).add(handler);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("A mixin config could not be read", e);
        }
        return found;
    }

    /** The targets of a class's @Mixin, which Mixin reads from the class file: it is not kept at run time. */
    private static List<String> targets(ClassLoader loader, String mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals(Type.getDescriptor(Mixin.class))) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                // Only the value classes are read; Mixin also accepts target names in the targets
                // attribute.
                if (annotation.values.get(i).equals("value")) ((List<?>) annotation.values.get(i + 1)).forEach(t -> targets.add(((Type) t).getClassName()));
            }
        }
        return targets;
    }
}
