/*
 * Toggles whether a player may fly and reports the new state to the sender and to the server
 * console. With one argument the sender's own flight is toggled, gated by permission entry 2. With
 * two arguments the online player named by the second argument is toggled, gated by entry 3, and
 * that player is also told who changed their flight. Entry 8 of PermissionsHandler.permissions
 * unlocks either form as a fallback, and any other argument count only gets a message back.
 */
package de.ixdabex.simplehelperrenewed.commandhandler.commands;

import de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler.Message;
import de.ixdabex.simplehelperrenewed.permissionshandler.PermissionsHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FlyCommand {
		
	public static void Do(Player player, final String[] args) {
		// args[0] is never read; only the number of arguments decides which form runs.
		if (args.length == 1) {
			if (player.hasPermission(PermissionsHandler.permissions.get(2))) {
					// The sender is looked up again by their own name, so target is the same
					// online player as player.
					Player target = Bukkit.getPlayer(player.getName());
					// Flipping the current value makes this a toggle: false becomes true and true
					// becomes false, and the check below reads the new value back to pick the
					// message.
					target.setAllowFlight(!target.getAllowFlight());
					if (target.getAllowFlight()) {
			    		Message.SendUser(player, "You can fly now!", false, false);
			    		System.out.println("Toggled fly to " + target.getAllowFlight() + ", Should be True now.");
					} else {
			    		Message.SendUser(player, "You are not be able to fly now!", false, false);
			    		System.out.println("Toggled fly to " + target.getAllowFlight() + ", Should be False now.");
					}
			} else if(player.hasPermission(PermissionsHandler.permissions.get(8))) {
				// This branch repeats the entry 2 branch exactly, so entry 8 alone is enough to
				// toggle one's own flight.
				Player target = Bukkit.getPlayer(player.getName());
				target.setAllowFlight(!target.getAllowFlight());
				if (target.getAllowFlight()) {
		    		Message.SendUser(player, "You can fly now!", false, false);
		    		System.out.println("Toggled fly to " + target.getAllowFlight() + ", Should be True now.");
				} else {
		    		Message.SendUser(player, "You are not be able to fly now!", false, false);
		    		System.out.println("Toggled fly to " + target.getAllowFlight() + ", Should be False now.");
				}
			} else {
				Message.SendUser(player, "You are not allowed to use this command!", false, false);
			}
		} else if (args.length == 2){
			if (player.hasPermission(PermissionsHandler.permissions.get(3))) {
				// Bukkit.getPlayer only finds online players, so an unknown or offline name leaves
				// target null and no flight setting is changed.
				Player target = Bukkit.getPlayer(args[1]);
					if (target == null) {
			    		Message.SendUser(player, "The Player needs to be online!", false, true);
					} else {
						target.setAllowFlight(!target.getAllowFlight());
							if (target.getAllowFlight()) {
									if (target.getName() != player.getName()) {
										// The target learns who granted flight, while the sender
										// still gets the confirmation on the next line.
										Message.SendTarget(player, target, player.getName() + " gave you the right to fly!", false, false);
									}
					    		Message.SendUser(player, "The Player " + target.getName() + " can fly now!", false, false);
					    		System.out.println("Toggled Fly to " + target.getAllowFlight() + ", Should be True now.");
							} else {
									// The target is told who took flight away unless the target is
									// the sender, who already gets the message below.
									if (!target.getName().equals(player.getName())) {										
										Message.SendTarget(player, target, player.getName() + " took your right to fly!", false, false);
									}
					    		Message.SendUser(player, "The Player " + target.getName() + " are not be able to fly now!", false, false);
					    		System.out.println("Toggled Fly to " + target.getAllowFlight() + ", Should be False now.");
							}
					}
			} else if(player.hasPermission(PermissionsHandler.permissions.get(8))) {
				// This branch repeats the entry 3 branch exactly, so a sender holding entry 8 can
				// toggle any online player.
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
		    	Message.SendUser(player, "The Player needs to be online!", false, true);
				} else {
					target.setAllowFlight(!target.getAllowFlight());
					if (target.getAllowFlight()) {
								if (target.getName() != player.getName()) {
									Message.SendTarget(player, target, player.getName() + " gave you the right to fly!", false, false);
								}
			    		Message.SendUser(player, "The Player " + target.getName() + " can fly now!", false, false);
			    		System.out.println("Toggled Fly to " + target.getAllowFlight() + ", Should be True now.");
					} else {
								if (!target.getName().equals(player.getName())) {										
									Message.SendTarget(player, target, player.getName() + " took your right to fly!", false, false);
								}
			    		Message.SendUser(player, "The Player " + target.getName() + " are not be able to fly now!", false, false);
			    		System.out.println("Toggled Fly to " + target.getAllowFlight() + ", Should be False now.");
					}
				}
			}
			else {
				Message.SendUser(player, "§eYou §care not allowed to use this command!", false, true);
			}
		} else {
			// Reached with zero arguments or with three or more.
			Message.SendUser(player, "§Too many arguments!", false, false);
		}
	}
}
