// Stand-in machinery (no mod file names it): the data run, the game's registries it builds on, and helpers shared by the providers.
package net.neoforged.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataGen {
    private static HolderLookup.Provider registries;

    private DataGen() {
    }

    /** The data run: posts GatherDataEvent to the mod and runs the providers it adds, writing into out. */
    public static void run(ModContainer mod, Path out) {
        gather(mod, out).run();
    }

    private static DataGenerator gather(ModContainer mod, Path out) {
        DataGenerator generator = new DataGenerator(out);
        mod.getEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(vanillaRegistries()), true, true));
        return generator;
    }

    /** The game's registries, built-in and datapack: the mod's datapack entries are built as its data run builds them. */
    public static HolderLookup.Provider registries() {
        return Objects.requireNonNull(registries, "No game is loaded");
    }

    /** The build's data run: the mod on the class path, the output folder the first argument. */
    public static void main(String[] args) {
        run(ModLoading.load(Dist.CLIENT).container(), Path.of(args[0]));
    }

    /** Loading builds the game's registries and keeps the loot tables as the mod's data run makes them. */
    static void loadRegistries(ModContainer mod) {
        List<DataProvider> providers = gather(mod, Path.of("")).getProviders();
        registries = providers.stream().filter(p -> p instanceof DatapackBuiltinEntriesProvider)
                .map(p -> ((DatapackBuiltinEntriesProvider) p).getRegistryProvider().join()).findFirst().orElseGet(DataGen::vanillaRegistries);
        providers.stream().filter(p -> p instanceof LootTableProvider).forEach(p -> Loot.keep(((LootTableProvider) p).getTables()));
    }

    /** The built-in registries and the game's datapack entries the mod's data names (Fortune, the common biome tags). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static HolderLookup.Provider vanillaRegistries() {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        // Weight, maximum level, costs and slot follow vanilla Fortune, but its supported items
        // are an empty set and no exclusive set is given, where vanilla names the mining-loot
        // enchantable tag and the mining-exclusive tag.
        enchantments.register(Enchantments.FORTUNE, Enchantment.enchantment(Enchantment.definition(HolderSet.direct(), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND)).build(Enchantments.FORTUNE.location()));
        Registry<Biome> biomes = new Registry<>(Registries.BIOME);
        // Both tags are created with no biomes in them, whereas the game's data lists biomes under
        // each.
        biomes.getOrCreateTag(Tags.Biomes.IS_MUSHROOM);
        biomes.getOrCreateTag(Tags.Biomes.IS_FLOWER_FOREST);
        return HolderLookup.Provider.create(Stream.concat(BuiltInRegistries.REGISTRY.stream(), Stream.of(enchantments, biomes))
                .map(r -> (HolderLookup.RegistryLookup) r.asLookup()));
    }

    /** A registry's folder in a pack: its path, under its namespace unless that is minecraft. */
    public static String registryDir(ResourceKey<? extends Registry<?>> key) {
        ResourceLocation id = key.location();
        return id.getNamespace().equals(ResourceLocation.DEFAULT_NAMESPACE) ? id.getPath() : id.getNamespace() + "/" + id.getPath();
    }

    /** A datapack entry as JSON: ids for keys, holders and registered values, "#id" for tags, objects by their fields. */
    @SuppressWarnings("unchecked")
    public static JsonElement toJson(Object value) {
        if (value instanceof Optional<?> optional) {
            return toJson(optional.orElse(null));
        }
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
            return new Gson().toJsonTree(value);
        }
        if (value instanceof Enum<?> e) {
            return toJson(e.name().toLowerCase(Locale.ROOT));
        }
        if (value instanceof ResourceKey<?> key) {
            return toJson(key.location().toString());
        }
        if (value instanceof Feature<?> feature) {
            return toJson(feature.getId().toString());
        }
        if (value instanceof Holder<?> holder) {
            return holder.unwrapKey().map(DataGen::toJson).orElseGet(() -> toJson(holder.value()));
        }
        if (value instanceof HolderSet<?> set) {
            return set.unwrapKey().map(tag -> toJson("#" + tag.location())).orElseGet(() -> toJson(set.contents()));
        }
        if (value instanceof Iterable<?> list) {
            JsonArray array = new JsonArray();
            list.forEach(v -> array.add(toJson(v)));
            return array;
        }
        JsonObject json = new JsonObject();
        if (value instanceof Component component) {
            boolean translatable = component.getContents() instanceof TranslatableContents;
            json.addProperty(translatable ? "translate" : "text",
                    translatable ? ((TranslatableContents) component.getContents()).getKey() : component.getString());
            return json;
        }
        if (value instanceof BlockState state) {
            json.addProperty("Name", blockId(state.getBlock()).toString());
            json.add("Properties", new Gson().toJsonTree(describe(state)));
            return json;
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            ResourceLocation id = ((Registry<Object>) registry).getKey(value);
            if (id != null) {
                return toJson(id.toString());
            }
        }
        // Objects are written from their record components or fields by reflection, not through
        // the codecs the game's data providers use, so the JSON keys follow field names.
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            if (value instanceof Record) {
                if (value instanceof BiomeModifier) {
                    json.addProperty("type", "neoforge:" + snakeCase(value.getClass().getSimpleName()).replace("_biome_modifier", ""));
                }
                for (RecordComponent component : value.getClass().getRecordComponents()) {
                    component.getAccessor().setAccessible(true);
                    fields.put(component.getName(), component.getAccessor().invoke(value));
                }
            } else {
                json.addProperty("type", "minecraft:" + snakeCase(value.getClass().getSimpleName()));
                for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            fields.put(field.getName(), field.get(value));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't write " + value, e);
        }
        fields.forEach((name, v) -> {
            if (v != null && !Optional.empty().equals(v)) {
                json.add(snakeCase(name), toJson(v));
            }
        });
        return json;
    }

    private static String snakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
    }

    public static ResourceLocation blockId(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Block is not registered: " + block);
        }
        return id;
    }

    public static ResourceLocation itemId(ItemLike itemLike) {
        Item item = itemLike.asItem();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (id == null) {
            throw new IllegalStateException("Item is not registered: " + itemLike);
        }
        return id;
    }

    public static Map<String, String> describe(BlockState state) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Property<?> property : state.getProperties()) {
            values.put(property.getName(), property.getNameUnchecked(state.getValue(property)));
        }
        return values;
    }
}
