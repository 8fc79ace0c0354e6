/*
 * Sets the time of the world named "world" to 13000 ticks, around nightfall in the 24000-tick day,
 * when the sender holds permission entry 0 or entry 8 of PermissionsHandler.permissions; anyone
 * else gets a refusal message. The arguments are not read.
 */
package de.ixdabex.simplehelperrenewed.commandhandler.commands;

import de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler.Message;
import de.ixdabex.simplehelperrenewed.permissionshandler.PermissionsHandler;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class NightCommand {

	public static void Do(Player player, final String[] args) {
		if(player.hasPermission(PermissionsHandler.permissions.get(0))) {
				// Only the world named "world" changes, whichever world the sender is standing in.
				World world = Bukkit.getWorld("world");
				world.setTime(13000);
		    Message.SendUser(player, "Time set to Night!", false, false); 
		} else if(player.hasPermission(PermissionsHandler.permissions.get(8))) {
				World world = Bukkit.getWorld("world");
				world.setTime(13000);
		    Message.SendUser(player, "Time set to Night!", false, false); 
		} else {
	    Message.SendUser(player, "You are not allowed to use this command!", false, true);
	    
		}
	}
}
