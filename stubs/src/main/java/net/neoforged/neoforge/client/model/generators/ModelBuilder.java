// Stand-in of the host (NeoForge): builds a model (parent, textures, render type, elements) and writes it as JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final ExistingFileHelper existingFileHelper;
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final List<ElementBuilder> elements = new ArrayList<>();
    protected String renderType;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected boolean exists() {
        return true;
    }

    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    public T texture(String key, String texture) {
        // A path without a namespace gets minecraft here through ResourceLocation.parse, whereas
        // NeoForge gives it this model's own namespace.
        textures.put(key, texture.startsWith("#") ? texture : ResourceLocation.parse(texture).toString());
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        // Stores the texture without asking existingFileHelper; NeoForge throws
        // IllegalArgumentException when the texture is in no known resource pack.
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = ResourceLocation.parse(renderType).toString();
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) {
            json.addProperty("parent", parent.getLocation().toString());
        }
        if (renderType != null) {
            json.addProperty("render_type", renderType);
        }
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            json.add("textures", tex);
        }
        if (!elements.isEmpty()) {
            JsonArray array = new JsonArray();
            elements.forEach(e -> array.add(e.toJson()));
            json.add("elements", array);
        }
        return json;
    }

    public class ElementBuilder {
        private final float[] from = {0, 0, 0};
        private final float[] to = {16, 16, 16};
        private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();

        public ElementBuilder from(float x, float y, float z) {
            set(from, x, y, z);
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            set(to, x, y, z);
            return this;
        }

        private void set(float[] point, float... xyz) {
            for (int i = 0; i < 3; i++) {
                if (xyz[i] < -16 || xyz[i] > 32) {
                    throw new IllegalArgumentException("Position out of range, must be within [-16, 32]. Found: " + xyz[i]);
                }
                point[i] = xyz[i];
            }
        }

        public FaceBuilder face(Direction direction) {
            return faces.computeIfAbsent(direction, d -> new FaceBuilder());
        }

        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
            for (Direction direction : Direction.values()) {
                action.accept(direction, face(direction));
            }
            return this;
        }

        public T end() {
            return self();
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", new com.google.gson.Gson().toJsonTree(from));
            json.add("to", new com.google.gson.Gson().toJsonTree(to));
            JsonObject faceJson = new JsonObject();
            faces.forEach((direction, face) -> faceJson.add(direction.getSerializedName(), face.toJson()));
            json.add("faces", faceJson);
            return json;
        }

        public class FaceBuilder {
            private String texture;
            private Direction cullface;

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }

            public FaceBuilder cullface(Direction cullface) {
                this.cullface = cullface;
                return this;
            }

            public ElementBuilder end() {
                return ElementBuilder.this;
            }

            JsonObject toJson() {
                if (texture == null) {
                    throw new IllegalStateException("A model face needs a texture");
                }
                JsonObject json = new JsonObject();
                json.addProperty("texture", texture);
                if (cullface != null) {
                    json.addProperty("cullface", cullface.getSerializedName());
                }
                return json;
            }
        }
    }
}
