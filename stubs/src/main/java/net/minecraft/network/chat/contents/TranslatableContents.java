// Stand-in of the host (Minecraft): a translation key with arguments.
package net.minecraft.network.chat.contents;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public final class TranslatableContents implements ComponentContents {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
    private final String key;
    @Nullable
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String text() {
        String format = translation(key);
        if (format == null) {
            format = fallback;
        }
        if (format == null) {
            return args.length == 0 ? key
                    : key + Arrays.stream(args).map(TranslatableContents::argText).collect(Collectors.joining(", ", "[", "]"));
        }
        return format(format);
    }

    private String format(String format) {
        try {
            return String.format(format, Arrays.stream(args).map(TranslatableContents::argText).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    private static String argText(Object arg) {
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    @Nullable
    private static String translation(String key) {
        String[] parts = key.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        return LANGUAGES.computeIfAbsent(parts[1], TranslatableContents::loadLanguage).get(key);
    }

    private static Map<String, String> loadLanguage(String namespace) {
        Map<String, String> map = new HashMap<>();
        if (!namespace.matches("[a-z0-9_.-]+")) {
            return map;
        }
        try (InputStream in = TranslatableContents.class.getClassLoader()
                .getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (Exception e) {
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && Objects.equals(t.fallback, fallback)
                && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, fallback, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
