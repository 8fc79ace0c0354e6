package de.ixdabex.simplehelperrenewed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.ixdabex.simplehelperrenewed.main.Main;

import java.io.File;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import standin.ConsolePlayer;
import standin.ConsoleServer;

/** Enables the plug-in in the stand-in server as its console does, with a fresh config.yml, and types lines. */
abstract class ServerTest {
    /**
     * A relative path, so it resolves against the working directory just as the plugin's data
     * folder, plugins/<name>, does.
     */
    static final File CONFIG = new File("plugins/SimpleHelperRenewed/config.yml");
    /**
     * The colour-coded prefix that the plugin's own messages start with.
     */
    static final String PREFIX = "§f[§dSimple§5Helper§f]";

    ConsoleServer server;
    Main plugin;

    @BeforeEach
    void enable() throws Exception {
        // Set again before every test because JoinTest points it elsewhere; UpdateChecker reads
        // the property on each lookup.
        System.setProperty("updatechecker.url", "http://127.0.0.1:1/legacy/update.php?resource=");
        // Removing the file makes enabling write the defaults afresh; if it is absent, delete just
        // returns false.
        CONFIG.delete();
        server = new ConsoleServer();
        plugin = (Main) server.enable(getClass().getClassLoader());
    }

    /** Types the lines, then waits for the update lookups they started. */
    void type(String... lines) throws Exception {
        for (String line : lines) server.handle(line);
        // Update lookups run on the common pool, so this waits up to 10 seconds for it to go idle
        // before asserting; a timeout is not reported.
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
    }

    ConsolePlayer player(String name) {
        return (ConsolePlayer) server.getPlayer(name);
    }

    List<String> messages(String name) {
        return player(name).getMessages();
    }

    String lastMessage(String name) {
        List<String> messages = messages(name);
        // A player with no messages makes get(-1) throw.
        return messages.get(messages.size() - 1);
    }

    void assertHealthAndFood(String name, double health, int foodLevel) {
        assertEquals(health, player(name).getHealth());
        assertEquals(foodLevel, player(name).getFoodLevel());
    }

    /**
     * Changes the file only; the plugin's loaded configuration keeps its old values until it
     * reloads.
     */
    static void changeConfig(String path, Object value) throws Exception {
        FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        config.set(path, value);
        config.save(CONFIG);
    }
}
