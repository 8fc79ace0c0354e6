/*
 * Handles the heal command, which sets health and food level to 20 for either the sender or a
 * named online player. Access is decided by entries 4, 5 and 8 of PermissionsHandler.permissions:
 * 4 allows self-healing, 5 allows healing others, and 8 allows both. Feedback goes through
 * Message.SendUser to the sender, or through Message.SendTarget when another player is involved.
 */
package de.ixdabex.simplehelperrenewed.commandhandler.commands;

import de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler.Message;
import de.ixdabex.simplehelperrenewed.permissionshandler.PermissionsHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class HealCommand {

    /**
     * The existing comments treat a one-element args as plain "/heal", so the target name is read
     * from args[1]. An empty args matches no branch here and sends no message.
     */
    public static void Do(Player player, String[] args) {
        //This code will be executed if somebody sends "/heal"
        if (args.length > 2) {
            //Cancel if too many arguments are given
            Message.SendUser(player, "Too many arguments!",false, true);
        } else {
            //If player send only one Argument (/heal)
            if (args.length == 1) {
                //If player has the Permission to heal heal him fully
                if (player.hasPermission(PermissionsHandler.permissions.get(4))){
                    // The sender is looked up again by their own name; because they are online,
                    // this resolves to themselves.
                    Player targetPlayer = Bukkit.getPlayer(player.getName());
                    // Both values must be exactly 20 to count as full; health 14 with food 20
                    // falls through to the else branch.
                    if (targetPlayer.getHealth() == 20 && targetPlayer.getFoodLevel() == 20) {
                        Message.SendUser(player, "§eYour §chealth §fand §7hunger §fis already full!", true, false);
                    } else {
                        // Each stat is written only if it differs, so for health 14 and food 20
                        // only setHealth(20) runs before the success message.
                        if (targetPlayer.getHealth() != 20) {
                            targetPlayer.setHealth(20);
                        }
                        if (targetPlayer.getFoodLevel() != 20) {
                            targetPlayer.setFoodLevel(20);
                        }
                        Message.SendUser(player, "§aRegenerated §eyour §chealth §fand §7hunger§f!", false, false);
                    }
                } else if (player.hasPermission(PermissionsHandler.permissions.get(8))) {
                    Player targetPlayer = Bukkit.getPlayer(player.getName());
                    if (targetPlayer.getHealth() == 20 && targetPlayer.getFoodLevel() == 20) {
                        Message.SendUser(player, "§eYour §chealth §fand §7hunger §fis already full!", true, false);
                    } else {
                        if (targetPlayer.getHealth() != 20) {
                            targetPlayer.setHealth(20);
                        }
                        if (targetPlayer.getFoodLevel() != 20) {
                            targetPlayer.setFoodLevel(20);
                        }
                        Message.SendUser(player, "§aRegenerated §eyour §chealth §fand §7hunger§f!", false, false);
                    }
                } else {
                    Message.SendUser(player, "§eYou §care not allowed to use this command!", false, true);
                }
            }
            //If player send a second argument (/heal [something])
            if (args.length == 2) {
                // Healing another player needs entry 5, or entry 8 as the fallback below.
                if (player.hasPermission(PermissionsHandler.permissions.get(5))){
                    Player targetPlayer = Bukkit.getPlayer(args[1]);
                    // Bukkit.getPlayer returns null when no online player matches the name, so
                    // this check must come before any health or food read.
                    if (targetPlayer == null) {
                        Message.SendUser(player, "The Player needs to be online!", false, true);
                    } else if (targetPlayer.getHealth() == 20 && targetPlayer.getFoodLevel() == 20) {
                        // SendTarget receives both players, and the text names the sender so the
                        // target knows who tried.
                        Message.SendTarget(player, targetPlayer, "§3" + player.getName() + "§f tried to §aregenerate §eyour §chealth §fand §7hunger §fbut it's already full!", false, false);
                    } else {
                        if (targetPlayer.getHealth() != 20) {
                            targetPlayer.setHealth(20);
                        }
                        if (targetPlayer.getFoodLevel() != 20) {
                            targetPlayer.setFoodLevel(20);
                        }
                        Message.SendTarget(player, targetPlayer, "§3" + player.getName() + " §aregenerated §eyour §chealth §fand §7hunger§f!", false, false);
                    }
                } else  if (player.hasPermission(PermissionsHandler.permissions.get(8))) {
                    Player targetPlayer = Bukkit.getPlayer(args[1]);
                    if (targetPlayer == null) {
                        Message.SendUser(player, "The Player needs to be online!", false, true);
                    } else if (targetPlayer.getHealth() == 20 && targetPlayer.getFoodLevel() == 20) {
                        Message.SendTarget(player, targetPlayer, "§3" + player.getName() + "§f tried to §aregenerate §eyour §chealth §fand §7hunger §fbut it's already full!", false, false);
                    } else {
                        if (targetPlayer.getHealth() != 20) {
                            targetPlayer.setHealth(20);
                        }
                        if (targetPlayer.getFoodLevel() != 20) {
                            targetPlayer.setFoodLevel(20);
                        }
                        Message.SendTarget(player, targetPlayer, "§3" + player.getName() + " §aregenerated §eyour §chealth §fand §7hunger§f!", false, false);
                    }
                } else {
                    // This is reached only when the sender holds neither entry 5 nor entry 8.
                    Message.SendUser(player, "§eYou §care not allowed to use this command!", false, true);
                }
            }
        }
    }
}
