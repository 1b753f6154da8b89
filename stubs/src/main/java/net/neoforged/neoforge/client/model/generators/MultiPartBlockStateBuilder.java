// Stand-in of the host (NeoForge): a "multipart" block state: parts drawn when their conditions hold.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.standin.DataGen;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final List<PartBuilder> parts = new ArrayList<>();

    MultiPartBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public ConfiguredModel.Builder<PartBuilder> part() {
        return ConfiguredModel.builder(PartBuilder::new);
    }

    @Override
    public JsonObject toJson() {
        JsonArray array = new JsonArray();
        parts.forEach(p -> array.add(p.toJson()));
        JsonObject json = new JsonObject();
        json.add("multipart", array);
        return json;
    }

    public class PartBuilder {
        private final ConfiguredModel[] models;
        private final JsonObject when = new JsonObject();

        PartBuilder(ConfiguredModel[] models) {
            this.models = models;
        }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            for (T value : values) {
                if (!property.getPossibleValues().contains(value)) {
                    throw new IllegalArgumentException(value + " is not a value of " + property.getName());
                }
            }
            return condition(property.getName(), Stream.of(values).map(property::getName).toArray(String[]::new));
        }

        PartBuilder condition(String property, String... values) {
            if (owner.getStateDefinition().getProperties().stream().noneMatch(p -> p.getName().equals(property))
                    || when.has(property) || values.length == 0) {
                throw new IllegalArgumentException("Bad or repeated condition on " + property + " of " + DataGen.blockId(owner));
            }
            when.addProperty(property, String.join("|", values));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            parts.add(this);
            return MultiPartBlockStateBuilder.this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (when.size() > 0) {
                json.add("when", when);
            }
            json.add("apply", ConfiguredModel.toJson(models));
            return json;
        }
    }
}
