/*
 * Plugin entry point that writes default config values in onEnable and saves them. It also
 * registers permission names in the shared PermissionsHandler list, binds the "sh" command to
 * CommandHandler and registers itself as the join listener. On each join it can reload the config
 * for operators, start an update check and set the join message. It also sets the tab-list header
 * and footer from config flags. The static plugin reference assigned in onEnable is how other
 * classes reach the config through getPlugin.
 */
package de.ixdabex.simplehelperrenewed.main;

import de.ixdabex.simplehelperrenewed.commandhandler.CommandHandler;
import de.ixdabex.simplehelperrenewed.permissionshandler.PermissionsHandler;
import de.ixdabex.simplehelperrenewed.updatechecker.UpdateChecker;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Filled at construction from getConfig(); the join handler may later replace it with a
     * freshly loaded file, and callers using getPlugin().config then see the new values.
     */
    public FileConfiguration config = this.getConfig();
    @Override
    public void onEnable() {
        // Assigned first so that getPlugin() returns this instance for everything that runs
        // afterwards.
        plugin = this;
        config.addDefault("UpdateChecker", true);
        config.addDefault("Permissions", true);
        config.addDefault("Prefix", "§f[§dSimple§5Helper§f]");

        config.addDefault("Reload.OnJoin", true);

        config.addDefault("Welcomer.Use", true);
        config.addDefault("Welcomer.Text", "Welcome on the Sever!");
        config.addDefault("Welcomer.UsernameInfront.Use", false);
        config.addDefault("Welcomer.UsernameEnd.Use", false);

        config.addDefault("Tablist.Use", true);
        config.addDefault("Tablist.Header.Use", true);
        config.addDefault("Tablist.Header.Text", "Welcome on the Server!");
        config.addDefault("Tablist.Footer.Use", true);
        config.addDefault("Tablist.Footer.Text", "Join our Discord: https://discord.gg/exampleLink");


        // Copies each missing default into the live config so that saveConfig writes it to
        // config.yml; keys already set in the file keep their values.
        config.options().copyDefaults(true);
        saveConfig();

        PermissionsHandler.permissions.add("sh.night");
        PermissionsHandler.permissions.add("sh.day");

        PermissionsHandler.permissions.add("sh.fly");
        PermissionsHandler.permissions.add("sh.fly.other");

        PermissionsHandler.permissions.add("sh.heal");
        PermissionsHandler.permissions.add("sh.heal.other");

        PermissionsHandler.permissions.add("sh.feed");
        PermissionsHandler.permissions.add("sh.feed.other");

        PermissionsHandler.permissions.add("*");

        this.getCommand("sh").setExecutor(new CommandHandler());
        this.getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event) {
        // Reloads only when the joining player is an operator and the current config has
        // Reload.OnJoin set to true.
        if(event.getPlayer().isOp() && config.getBoolean("Reload.OnJoin")) {
            File file = new File(getPlugin().getDataFolder().getAbsolutePath() + "/config.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            // getPlugin() is this instance, so this replaces the config field; the prefix in the
            // next line and every later check in this handler read the reloaded file.
            getPlugin().config = cfg;
            event.getPlayer().sendMessage(config.getString("Prefix")+ ChatColor.YELLOW  + " Successfully reloaded the Config!");
        }
        // The lambda compares the plugin's own version with the fetched one, ignoring case, and
        // only operators receive the result. It reads config when it runs, not when the check
        // starts.
        if(config.getBoolean("UpdateChecker")) new UpdateChecker(this, 96948).getLatestVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                if(event.getPlayer().isOp()) event.getPlayer().sendMessage(config.getString("Prefix") +  ChatColor.YELLOW + " Plugin is up to date. ");
            } else {
                if(event.getPlayer().isOp()) event.getPlayer().sendMessage(config.getString("Prefix") +  ChatColor.YELLOW + " Plugin has an update. ");
            }
        });

        if(config.getBoolean("Welcomer.Use")) {
            // Both flags put the name on each side, e.g. Text "Welcome" for player Alex gives
            // "Alex Welcome Alex"; one flag puts it only at that end.
            if (config.getBoolean("Welcomer.UsernameInfront.Use") && config.getBoolean("Welcomer.UsernameEnd.Use")) event.setJoinMessage(event.getPlayer().getName() + " " + config.getString("Welcomer.Text") + " " + event.getPlayer().getName());
            else if(config.getBoolean("Welcomer.UsernameInfront.Use")) event.setJoinMessage(event.getPlayer().getName() + " " + config.getString("Welcomer.Text"));
            else if(config.getBoolean("Welcomer.UsernameEnd.Use")) event.setJoinMessage(config.getString("Welcomer.Text") + " " + event.getPlayer().getName());
            else event.setJoinMessage(config.getString("Welcomer.Text"));
        }
        if(config.getBoolean("Tablist.Use")) {
            // Header and footer have separate flags, but both are skipped when Tablist.Use is
            // false.
            if(config.getBoolean("Tablist.Header.Use")) event.getPlayer().setPlayerListHeader(config.getString("Tablist.Header.Text"));
            if(config.getBoolean("Tablist.Footer.Use")) event.getPlayer().setPlayerListFooter(config.getString("Tablist.Footer.Text"));
        }
    }

    private static Main plugin;
    public static Main getPlugin() {
        return plugin;
    }
}
