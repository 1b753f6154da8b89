// Stand-in of the host (NeoForge): a config specification built from named values with defaults.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the TOML file (written from the spec when missing): a missing or bad value takes its
     * default; the file is written back with each value's comment. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            values.forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path, comment, defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String comment;
        final T defaultValue;
        private T value;

        ConfigValue(String path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        /** The value the file holds, or null when it holds none this value takes. */
        @SuppressWarnings("unchecked")
        T read(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? (T) raw : null;
        }

        String range() {
            return "";
        }

        void load(CommentedConfig config) {
            T read = read(config.get(path));
            value = read == null ? defaultValue : read;
            config.set(path, value instanceof Enum<?> constant ? constant.name() : value);
            config.setComment(path, comment + "\n Default: " + defaultValue + range());
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer read(Object raw) {
            Integer read = super.read(raw);
            // Here a number outside min..max falls back to the default. NeoForge's range check
            // instead clamps it to the nearer bound, so 150 in a 0 ~ 100 range becomes 100.
            return read != null && read >= min && read <= max ? read : null;
        }

        @Override
        String range() {
            return "\n Range: " + min + " ~ " + max;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, String comment, T defaultValue) {
            super(path, comment, defaultValue);
        }

        @Override
        T read(Object raw) {
            // Only an exact constant name is read here. NeoForge's default enum lookup also
            // matches the name written in other letter case.
            return constants().stream().filter(constant -> constant.name().equals(raw)).findFirst().orElse(null);
        }

        @Override
        String range() {
            return "\n Allowed Values: " + String.join(", ", constants().stream().map(Enum::name).toList());
        }

        private List<T> constants() {
            return Arrays.asList(defaultValue.getDeclaringClass().getEnumConstants());
        }
    }
}
