// Stand-in machinery (no mod file names it): loads the mod the way the host does, with a world to run it in.
package net.neoforged.standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Finds the mod through META-INF/neoforge.mods.toml, constructs its @Mod class with the mod bus and
 * its container, registers its @EventBusSubscriber classes for the running dist, fills the
 * registries and posts the setup and registration events. A game loads once per JVM.
 */
public final class ModLoading {
    public record Client(ClientLevel level, LocalPlayer player, RegisterMenuScreensEvent screens,
            EntityRenderersEvent.RegisterRenderers renderers, RegisterClientExtensionsEvent extensions,
            RegisterGuiLayersEvent guiLayers, PlayerRenderer playerRenderer) {
    }

    public record Loaded(Dist dist, String modId, ModContainer container, List<Class<?>> subscribers, ServerLevel level, ServerPlayer player, Client client) {
        /** Advances the whole game by the given number of ticks. */
        public void tick(int ticks) {
            for (int i = 0; i < ticks; i++) {
                GameLoop.tick(level, client != null);
            }
        }
    }

    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Loaded loaded;

    private ModLoading() {
    }

    public static synchronized Loaded load(Dist dist) {
        if (loaded != null) {
            if (loaded.dist() != dist) {
                throw new IllegalStateException("This game is already loaded as " + loaded.dist());
            }
            return loaded;
        }
        // Only the first neoforge.mods.toml on the class path is read, and only its first modId,
        // so a single mod is loaded, unlike FML, which loads every mod file it finds.
        URL toml = ModLoading.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        }
        String modId = readModId(toml);
        List<ScannedClass> classes = scan(toml);

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modBus);
        // The game's own entries exist before any mod registers.
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.AIR);
        String modClass = classes.stream().filter(c -> modId.equals(c.mod)).map(c -> c.name)
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        construct(load(modClass), modBus, container);
        // Each registered config is read from config/<modid>-<type>.toml in the game's directory.
        container.getConfigs().forEach(config -> ((ModConfigSpec) config.getSpec())
                .load(Path.of("config", modId + "-" + config.getType().name().toLowerCase(Locale.ROOT) + ".toml")));

        // Only the subscribers for this dist are loaded, so client-only classes stay unloaded on a server.
        List<Class<?>> subscribers = new ArrayList<>();
        for (ScannedClass c : classes) {
            if (!c.subscriber || !c.dists.contains(dist.name()) || !(c.modid.isEmpty() || c.modid.equals(modId))) {
                continue;
            }
            Class<?> subscriber = load(c.name);
            (c.modBus ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            subscribers.add(subscriber);
        }

        for (Holder.Reference<Registry<?>> registry : BuiltInRegistries.REGISTRY.holders().toList()) {
            modBus.post(new RegisterEvent(registry.value().key(), registry.value()));
        }
        modBus.post(new FMLCommonSetupEvent());
        EntityAttributeCreationEvent attributes = modBus.post(new EntityAttributeCreationEvent());
        attributes.getAttributes().forEach(DefaultAttributes::put);
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        // Contents are built once here with the default feature flags and without operator
        // permissions, while the game rebuilds them for the player's enabled features and
        // permission level.
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(tab -> {
            tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false));
            modBus.post(new BuildCreativeModeTabContentsEvent(tab.value(), tab.key()));
        });

        DataGen.loadRegistries(container);
        ServerLevel level = new ServerLevel(new Scoreboard());
        ServerPlayer player = new ServerPlayer(level, BlockPos.ZERO, 0.0F, "Player");
        level.addFreshEntity(player);
        Client client = null;
        if (dist == Dist.CLIENT) {
            client = loadClient(modBus, container, player);
        }
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        loaded = new Loaded(dist, modId, container, List.copyOf(subscribers), level, player, client);
        return loaded;
    }

    private static Client loadClient(IEventBus modBus, ModContainer container, ServerPlayer serverPlayer) {
        Minecraft minecraft = Minecraft.getInstance();
        modBus.post(new FMLClientSetupEvent());
        RegisterMenuScreensEvent screens = modBus.post(new RegisterMenuScreensEvent());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
        RegisterClientExtensionsEvent extensions = modBus.post(new RegisterClientExtensionsEvent());
        RegisterGuiLayersEvent guiLayers = modBus.post(new RegisterGuiLayersEvent());

        ClientLevel level = new ClientLevel(serverPlayer.level().getScoreboard());
        LocalPlayer player = new LocalPlayer(level, BlockPos.ZERO, 0.0F, "Player");
        player.setId(serverPlayer.getId());
        level.addFreshEntity(player);
        minecraft.level = level;
        minecraft.player = player;
        Loopback.connect(serverPlayer, player);
        MenuOpening.setScreenOpener((Player client, net.minecraft.world.inventory.AbstractContainerMenu menu,
                net.minecraft.network.chat.Component title) -> minecraft.setScreen(menu == null ? null
                : screens.createScreen(menu.getType(), menu, client.getInventory(), title)));
        return new Client(level, player, screens, renderers, extensions, guiLayers, new PlayerRenderer());
    }

    /**
     * Only constructors whose parameters are all IEventBus or ModContainer are called, unlike
     * NeoForge, which can also pass the Dist and the FMLModContainer.
     */
    private static Object construct(Class<?> modClass, IEventBus modBus, ModContainer container) {
        for (Constructor<?> constructor : modClass.getDeclaredConstructors()) {
            Object[] args = new Object[constructor.getParameterCount()];
            Class<?>[] types = constructor.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == IEventBus.class) {
                    args[i] = modBus;
                } else if (types[i] == ModContainer.class) {
                    args[i] = container;
                } else {
                    fits = false;
                }
            }
            if (fits) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause() == null ? e : e.getCause());
                }
            }
        }
        throw new IllegalStateException(modClass.getName() + " has no constructor the loader can call");
    }

    private static String readModId(URL toml) {
        try (InputStream in = toml.openStream()) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the annotations of one class file say, read without loading the class. */
    private static final class ScannedClass extends ClassVisitor {
        String name;
        String mod;
        boolean subscriber;
        boolean modBus;
        String modid = "";
        List<String> dists = List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name());

        ScannedClass() {
            super(Opcodes.ASM9);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            boolean isMod = descriptor.equals(Type.getDescriptor(Mod.class));
            subscriber |= descriptor.equals(Type.getDescriptor(EventBusSubscriber.class));
            if (!isMod && !descriptor.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                return null;
            }
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String key, Object value) {
                    if (isMod) {
                        mod = (String) value;
                    } else if (key.equals("modid")) {
                        modid = (String) value;
                    }
                }

                @Override
                public void visitEnum(String key, String descriptor, String value) {
                    modBus |= key.equals("bus") && value.equals(EventBusSubscriber.Bus.MOD.name());
                }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    List<String> values = new ArrayList<>();
                    dists = values;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitEnum(String key, String descriptor, String value) {
                            values.add(value);
                        }
                    };
                }
            };
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ModLoading.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every class beside the mods.toml (in its jar or folder). */
    private static List<ScannedClass> scan(URL toml) {
        String url = toml.toString();
        String rootUrl = url.substring(0, url.length() - "META-INF/neoforge.mods.toml".length());
        List<ScannedClass> classes = new ArrayList<>();
        try {
            FileSystem jar = null;
            Path root;
            if (rootUrl.startsWith("jar:")) {
                jar = FileSystems.newFileSystem(Path.of(URI.create(rootUrl.substring(4, rootUrl.length() - 2))));
                root = jar.getPath("/");
            } else {
                root = Path.of(URI.create(rootUrl));
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    ScannedClass scanned = new ScannedClass();
                    new ClassReader(Files.readAllBytes(p)).accept(scanned, ClassReader.SKIP_CODE);
                    classes.add(scanned);
                }
            } finally {
                if (jar != null) {
                    jar.close();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
