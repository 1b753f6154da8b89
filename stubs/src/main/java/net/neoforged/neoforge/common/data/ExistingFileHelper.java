// Stand-in of the host (NeoForge): tells data generation whether a resource it refers to exists.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * A resource exists when this run generated it, when it is in one of the given resource folders
 * (e.g. src/main/resources) or on the class path. The "minecraft" namespace is the host's own pack,
 * which the stand-in does not ship: its resources count as present.
 */
public class ExistingFileHelper {
    private final List<Path> roots;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.roots = List.copyOf(existingPacks);
        this.enable = enable;
    }

    public boolean isEnabled() {
        return enable;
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

    /** Records a resource this run generates, so later lookups find it. */
    public void trackGenerated(ResourceLocation loc, ResourceType type) {
        generated.add(type.path(loc));
    }

    /** A kind of resource: client (assets) or server (data), with its folder and file suffix. */
    public record ResourceType(boolean client, String suffix, String prefix) {
        String path(ResourceLocation loc) {
            return (client ? "assets/" : "data/") + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + suffix;
        }
    }
}
