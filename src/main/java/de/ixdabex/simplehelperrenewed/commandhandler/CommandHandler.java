/*
 * Routes the commands a player sends to a sub-command chosen by the first argument, and answers an
 * unknown or missing sub-command with an error message.
 */
package de.ixdabex.simplehelperrenewed.commandhandler;

import de.ixdabex.simplehelperrenewed.commandhandler.commands.DayCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.FillCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.FlyCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.HealCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.NightCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.ReloadCommand;
import de.ixdabex.simplehelperrenewed.commandhandler.commands.messagehandler.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {

    /**
     * The first argument picks the sub-command; its Do gets the whole argument array, so the
     * sub-command's own arguments start at args[1].
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, are silently ignored; returning true
        // keeps the server from answering with the command's usage line.
        if (!(sender instanceof Player player)) return true;
        // No arguments gives the empty string, which falls to the default branch, and lower-casing
        // lets "/sh Heal Tim" pick "heal", so HealCommand gets ["Heal", "Tim"].
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "day" -> DayCommand.Do(player, args);
            case "night" -> NightCommand.Do(player, args);
            case "fly" -> FlyCommand.Do(player, args);
            case "heal" -> HealCommand.Do(player, args);
            case "fill" -> FillCommand.Do(player, args);
            case "reload" -> ReloadCommand.Do(player, args);
            default -> Message.SendUser(player, "This command doesnt exists!", false, true);
        }
        // The result is always true, so even an unknown sub-command never triggers the usage
        // reply.
        return true;
    }
}
