// Stand-in of the host (NeoForge): tells data generation whether a resource it refers to exists.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> roots;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.roots = List.copyOf(existingPacks);
        this.enable = enable;
    }

    public boolean exists(ResourceLocation loc, ResourceType type) {
        if (!enable || ResourceLocation.DEFAULT_NAMESPACE.equals(loc.getNamespace())) {
            return true;
        }
        String path = type.path(loc);
        if (generated.contains(path)) {
            return true;
        }
        for (Path root : roots) {
            if (Files.isRegularFile(root.resolve(path))) {
                return true;
            }
        }
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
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
