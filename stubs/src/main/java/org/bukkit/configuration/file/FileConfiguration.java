// Stand-in for the Bukkit API (stubs/): values under dotted paths ("Welcomer.Text") in nested sections,
// answered from the defaults when unset; with copyDefaults on, save writes the defaults the values lack.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public void set(String path, Object value) {
        put(values, path, value);
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    /**
     * A missing file leaves the values empty here, while Bukkit's load throws
     * FileNotFoundException for it.
     */
    public void load(File file) throws IOException {
        if (file.isFile()) loadFromString(Files.readString(file.toPath()));
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults()) copyMissing(defaults, values);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString());
    }

    public abstract void loadFromString(String contents);

    public abstract String saveToString();

    private static Object find(Map<?, ?> section, String path) {
        Object node = section;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> section, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) section.put(keys[i], child = new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
        from.forEach((key, value) -> {
            if (value instanceof Map) {
                Object child = into.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
                if (child instanceof Map) copyMissing((Map<String, Object>) value, (Map<String, Object>) child);
            } else {
                into.putIfAbsent(key, value);
            }
        });
    }
}
