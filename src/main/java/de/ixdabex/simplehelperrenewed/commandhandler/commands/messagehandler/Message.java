/*
 * Sends a chat message prefixed with the configured "Prefix" value, coloured aqua for plain text,
 * yellow for warnings and dark red for errors. SendTarget delivers plain text to the target, but
 * warnings and errors go to the sending player instead.
 */
package de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler;

import de.ixdabex.simplehelperrenewed.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Message {

    public static void SendUser(Player player, String text, boolean warning, boolean error) {
        String prefix = Main.getPlugin().config.getString("Prefix");
        // Warning is checked before error, so when both flags are true the message is yellow.
        if(!warning && !error) player.sendMessage(prefix + " " + ChatColor.AQUA + text);
        else if(warning) player.sendMessage(prefix + " " + ChatColor.YELLOW + text);
        else if(error) player.sendMessage(prefix + " " + ChatColor.DARK_RED + text);
        else player.sendMessage(prefix + " " + ChatColor.DARK_RED + text);
    }
    public static void SendTarget(Player player, Player target, String text, boolean warning, boolean error) {
        // Looks up the online player by the target's name before sending.
        target = Bukkit.getPlayer(target.getName());
        String prefix = Main.getPlugin().config.getString("Prefix");
        if(!warning && !error) target.sendMessage(prefix + " " + ChatColor.AQUA + text);
        else if(warning) player.sendMessage(prefix + " " + ChatColor.YELLOW + text);
        else if(error) player.sendMessage(prefix + " " + ChatColor.DARK_RED + text);
        else player.sendMessage(prefix + " " + ChatColor.DARK_RED + text);
    }
}
