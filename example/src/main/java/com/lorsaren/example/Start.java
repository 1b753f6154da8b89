package com.lorsaren.example;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.DataGen;
import net.neoforged.standin.ModLoading;

/**
 * Starts the mod on the host stand-in, as an integrated client and server or, with the argument
 * "server", as a dedicated server, and prints what it registered. With "data <folder>" it runs the
 * mod's data generation into the folder.
 */
public class Start {
    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("data")) {
            ModLoading.Loaded loaded = ModLoading.load(Dist.CLIENT);
            DataGen.run(loaded.container(), Path.of(args[1]));
            System.out.println("Generated the data of " + loaded.modId() + " into " + args[1]);
            return;
        }
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        ModLoading.Loaded loaded = ModLoading.load(dist);
        System.out.println("Loaded mod " + loaded.modId() + " as " + dist);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(loaded.modId())).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println(registry.key().location() + ": " + ids.size() + " " + ids.subList(0, Math.min(3, ids.size())));
            }
        }
        if (loaded.client() != null) {
            System.out.println("menu screens: " + loaded.client().screens().getScreens().size()
                    + ", entity renderers: " + loaded.client().renderers().getEntityRenderers().size()
                    + ", block entity renderers: " + loaded.client().renderers().getBlockEntityRenderers().size());
        }
    }
}
