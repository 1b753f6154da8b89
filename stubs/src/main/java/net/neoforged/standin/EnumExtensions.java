// Stand-in machinery (no mod file names it): makes the enum values that a mod's enum extension file adds.
package net.neoforged.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.fml.common.asm.enumextension.EnumProxy;

import sun.misc.Unsafe;

public final class EnumExtensions {
    private static final Pattern FILE = Pattern.compile("enumExtensions\\s*=\\s*\"([^\"]+)\"");

    private EnumExtensions() {
    }

    /**
     * The value of the entry, in the extension file a mods.toml names, whose parameters field is this
     * proxy. Its constructor arguments are stored into the enum's own fields in order.
     */
    public static <E extends Enum<E>> E create(EnumProxy<E> proxy, List<Object> arguments) {
        ClassLoader loader = EnumExtensions.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Matcher m = FILE.matcher(read(toml));
                URL file = m.find() ? loader.getResource(m.group(1)) : null;
                if (file == null) {
                    continue;
                }
                for (JsonElement element : JsonParser.parseString(read(file)).getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject parameters = entry.getAsJsonObject("parameters");
                    if (entry.get("enum").getAsString().replace('/', '.').equals(proxy.getEnumClass().getName())
                            && Class.forName(parameters.get("class").getAsString().replace('/', '.'))
                            .getDeclaredField(parameters.get("field").getAsString()).get(null) == proxy) {
                        return newValue(proxy.getEnumClass(), entry.get("name").getAsString(), arguments);
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No enum extension entry names this proxy of " + proxy.getEnumClass().getName());
    }

    private static <E extends Enum<E>> E newValue(Class<E> enumClass, String name, List<Object> arguments)
            throws ReflectiveOperationException {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        // The value is allocated without running any enum constructor, its arguments are written
        // straight into its instance fields in declaration order, and it is not added to values(),
        // unlike NeoForge, where extension values are built by the enum's constructor and appended
        // to values() when the enum class loads.
        E value = enumClass.cast(unsafe.allocateInstance(enumClass));
        unsafe.putObject(value, unsafe.objectFieldOffset(Enum.class.getDeclaredField("name")), name);
        unsafe.putInt(value, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), enumClass.getEnumConstants().length);
        List<Field> fields = Arrays.stream(enumClass.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()).toList();
        if (fields.size() != arguments.size()) {
            throw new IllegalStateException(enumClass.getName() + " takes " + fields.size() + " arguments, not " + arguments.size());
        }
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setAccessible(true);
            fields.get(i).set(value, arguments.get(i));
        }
        return value;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
