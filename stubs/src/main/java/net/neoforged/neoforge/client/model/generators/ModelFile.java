// Stand-in of the host (NeoForge): a reference to a model, by location.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
    protected ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    protected abstract boolean exists();

    /** The location; fails when the model does not exist. */
    public ResourceLocation getLocation() {
        assertExistence();
        return location;
    }

    public ResourceLocation getUncheckedLocation() {
        return location;
    }

    public void assertExistence() {
        if (!exists()) {
            throw new IllegalStateException("Model at " + location + " does not exist");
        }
    }

    /** A model taken to exist without looking. */
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) {
            this(ResourceLocation.parse(location));
        }

        public UncheckedModelFile(ResourceLocation location) {
            super(location);
        }

        @Override
        protected boolean exists() {
            return true;
        }
    }

    /** A model that must already exist (in the resources, or generated earlier in the run). */
    public static class ExistingModelFile extends ModelFile {
        private final ExistingFileHelper existingHelper;

        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
            super(location);
            this.existingHelper = existingHelper;
        }

        @Override
        protected boolean exists() {
            return existingHelper.exists(location, ModelProvider.MODEL);
        }
    }
}
