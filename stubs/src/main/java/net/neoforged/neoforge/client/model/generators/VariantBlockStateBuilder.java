// Stand-in of the host (NeoForge): a "variants" block state: models per combination of property values.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.standin.DataGen;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<Map<String, String>, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            Map<String, String> partial = new TreeMap<>(DataGen.describe(state));
            Stream.of(ignored).forEach(p -> partial.remove(p.getName()));
            if (!hasModels(partial)) {
                setModels(partial, mapper.apply(state));
            }
        }
        return this;
    }

    boolean hasModels(Map<String, String> partial) {
        return models.containsKey(partial);
    }

    void setModels(Map<String, String> partial, ConfiguredModel... configured) {
        if (configured.length == 0 || models.putIfAbsent(new TreeMap<>(partial), configured) != null) {
            throw new IllegalArgumentException("No models, or models set twice, for " + partial + " of " + DataGen.blockId(owner));
        }
    }

    @Override
    public JsonObject toJson() {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            Map<String, String> values = DataGen.describe(state);
            if (models.keySet().stream().noneMatch(partial -> values.entrySet().containsAll(partial.entrySet()))) {
                throw new IllegalStateException("Block state " + values + " of " + DataGen.blockId(owner) + " has no model");
            }
        }
        JsonObject variants = new JsonObject();
        models.forEach((partial, configured) -> variants.add(partial.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",")), ConfiguredModel.toJson(configured)));
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
