// Stand-in for the Bukkit API (stubs/): a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean handled = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!handled) sender.sendMessage("Usage: /" + getName());
        return handled;
    }
}
