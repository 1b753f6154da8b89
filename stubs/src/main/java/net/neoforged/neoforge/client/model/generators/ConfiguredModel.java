// Stand-in of the host (NeoForge): a model with rotations and uv lock, as a block state uses it.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = checkRotation(rotationX);
        this.rotationY = checkRotation(rotationY);
        this.uvLock = uvLock;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false);
    }

    private static int checkRotation(int rotation) {
        if (rotation < 0 || rotation > 270 || rotation % 90 != 0) {
            throw new IllegalArgumentException("Invalid model rotation: " + rotation);
        }
        return rotation;
    }

    public JsonObject toJSON() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) {
            json.addProperty("x", rotationX);
        }
        if (rotationY != 0) {
            json.addProperty("y", rotationY);
        }
        if (uvLock) {
            json.addProperty("uvlock", true);
        }
        return json;
    }

    static JsonElement toJson(ConfiguredModel[] models) {
        if (models.length == 1) {
            return models[0].toJSON();
        }
        JsonArray array = new JsonArray();
        for (ConfiguredModel model : models) {
            array.add(model.toJSON());
        }
        return array;
    }

    public static Builder<?> builder() {
        return new Builder<Void>(null);
    }

    static <T> Builder<T> builder(Function<ConfiguredModel[], T> owner) {
        return new Builder<>(owner);
    }

    public static final class Builder<T> {
        private final Function<ConfiguredModel[], T> owner;
        private ModelFile model;
        private int rotationX;
        private int rotationY;
        private boolean uvLock;

        Builder(Function<ConfiguredModel[], T> owner) {
            this.owner = owner;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder<T> rotationX(int value) {
            this.rotationX = checkRotation(value);
            return this;
        }

        public Builder<T> rotationY(int value) {
            this.rotationY = checkRotation(value);
            return this;
        }

        public Builder<T> uvLock(boolean value) {
            this.uvLock = value;
            return this;
        }

        public ConfiguredModel[] build() {
            if (model == null) {
                throw new IllegalStateException("No model set for this configured model");
            }
            // Always gives exactly one model, since this builder has no nextModel, which in
            // NeoForge collects several weighted models for one state.
            return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY, uvLock)};
        }

        public T addModel() {
            if (owner == null) {
                throw new IllegalStateException("This builder has no owner to add its model to");
            }
            return owner.apply(build());
        }
    }
}
