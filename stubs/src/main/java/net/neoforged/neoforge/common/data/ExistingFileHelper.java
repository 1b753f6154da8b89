// Stand-in of the host (NeoForge): tells data generation whether a resource it refers to exists.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    public boolean exists(ResourceLocation loc, ResourceType type) {
        // Any location in the game's own namespace counts as existing here, while NeoForge checks
        // it against the game's actual resources.
        if (ResourceLocation.DEFAULT_NAMESPACE.equals(loc.getNamespace())) {
            return true;
        }
        String path = type.path(loc);
        return generated.contains(path) || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation loc, ResourceType type) {
        generated.add(type.path(loc));
    }

    public record ResourceType(boolean client, String suffix, String prefix) {
        String path(ResourceLocation loc) {
            return (client ? "assets/" : "data/") + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + suffix;
        }
    }
}
