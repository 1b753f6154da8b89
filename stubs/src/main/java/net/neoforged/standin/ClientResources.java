// Stand-in of the host (client): finds assets (textures, GeckoLib models and animations) on the class path.
package net.neoforged.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class ClientResources {
    private ClientResources() {}

    private static String assetPath(ResourceLocation id) {
        return "assets/" + id.getNamespace() + "/" + id.getPath();
    }

    @Nullable
    private static URL find(ResourceLocation id) {
        // Assets are looked up on the class path only; the game's resource manager reads them from
        // its loaded resource packs instead.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClientResources.class.getClassLoader();
        }
        return loader.getResource(assetPath(id));
    }

    public static URL require(@Nullable ResourceLocation id) {
        if (id == null) {
            throw new IllegalStateException("Missing resource: no location given");
        }
        URL url = find(id);
        if (url == null) {
            throw new IllegalStateException("Missing resource " + id + " (expected " + assetPath(id) + " on the class path)");
        }
        return url;
    }

    public static JsonElement readJson(ResourceLocation id) {
        try (Reader reader = new InputStreamReader(require(id).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + assetPath(id), e);
        }
    }
}
