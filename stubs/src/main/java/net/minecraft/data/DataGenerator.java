// Stand-in of the host (Minecraft): collects the providers of a data run and runs them in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();
    private final Set<String> names = new HashSet<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            if (!names.add(provider.getName())) {
                throw new IllegalStateException("Duplicate provider: " + provider.getName());
            }
            providers.add(provider);
        }
        return provider;
    }

    public List<DataProvider> getProviders() {
        return List.copyOf(providers);
    }

    public void run() {
        for (DataProvider provider : providers) {
            // Always writes through NO_CACHE; the game's generator writes via a hash cache that
            // skips unchanged files.
            provider.run(CachedOutput.NO_CACHE).join();
        }
    }
}
