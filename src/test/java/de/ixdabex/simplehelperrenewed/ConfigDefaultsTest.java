/*
 * Checks that enabling the plugin writes its default settings to config.yml, and that a value
 * already in the file survives while the missing keys are filled in from the defaults.
 */
package de.ixdabex.simplehelperrenewed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

class ConfigDefaultsTest extends ServerTest {

    @Test
    void enablingWritesTheDefaultsToConfigYml() {
        // The file is read back from disk rather than through plugin.config, so this checks what
        // enabling saved, not just what it holds in memory.
        FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        assertEquals(PREFIX, config.getString("Prefix"));
        assertEquals("Welcome on the Sever!", config.getString("Welcomer.Text"));
        assertTrue(config.getBoolean("Tablist.Header.Use"));
    }

    @Test
    void enablingKeepsAValueAlreadyInTheFile() throws Exception {
        // The file is written after the enabling done before each test, so a second enable on a
        // new server is needed to read it; that server's constructor also takes over Bukkit's
        // static server.
        Files.writeString(CONFIG.toPath(), "Welcomer:\n  Text: Hello there\n");
        new ConsoleServer().enable(getClass().getClassLoader());
        FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        assertEquals("Hello there", config.getString("Welcomer.Text"));
        // Welcomer.Use and Prefix are not in the written file, so their presence shows the
        // defaults were added on save.
        assertTrue(config.getBoolean("Welcomer.Use"));
        assertEquals(PREFIX, config.getString("Prefix"));
    }
}
