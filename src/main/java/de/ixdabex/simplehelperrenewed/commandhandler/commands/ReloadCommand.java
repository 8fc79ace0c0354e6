/*
 * Rereads config.yml from the plugin's data folder, replaces Main's config field with the result
 * and confirms this to the sender; the arguments are not read.
 */
package de.ixdabex.simplehelperrenewed.commandhandler.commands;

import de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler.Message;
import de.ixdabex.simplehelperrenewed.main.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ReloadCommand {

	
	public static void Do(Player player, final String[] args) {
    File file = new File(Main.getPlugin().getDataFolder().getAbsolutePath() + "/config.yml");
    // loadConfiguration builds a new object, so code holding the old config reference keeps the
    // old values; a missing file yields an empty configuration.
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    Main.getPlugin().config = cfg;
    Message.SendUser(player, "Successfully reloaded the Config!", true, false);
	}
}
