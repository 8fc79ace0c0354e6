// Stand-in for the Bukkit API (stubs/): a configuration read from and written to YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | RuntimeException e) {
            System.out.println("[Server] Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    @Override
    public void loadFromString(String contents) {
        // A file holding only a scalar fails the cast here with ClassCastException; Bukkit reports
        // it as an InvalidConfigurationException.
        Map<String, Object> loaded = new Yaml().load(contents);
        values = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }
}
