package de.ixdabex.simplehelperrenewed.updatechecker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Asks the site's update endpoint for the latest version of the resource, off the calling
     * thread, and hands the answer to the consumer. The system property updatechecker.url, when
     * set, replaces the address in front of the resource id. On failure the console is told and
     * the consumer is not called.
     */
    public void getLatestVersion(Consumer<String> consumer) {
        String address = System.getProperty("updatechecker.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        ForkJoinPool.commonPool().execute(() -> {
            String version;
            try (InputStream in = URI.create(address).toURL().openStream()) {
                version = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                System.out.println("[" + plugin.getDescription().getName() + "] Unable to check for updates: " + e);
                return;
            }
            consumer.accept(version);
        });
    }
}
