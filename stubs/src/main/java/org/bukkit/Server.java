// Stand-in for the Bukkit API (stubs/): the server, as far as SimpleHelperRenewed reaches it.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    Player getPlayer(String name);

    World getWorld(String name);

    PluginManager getPluginManager();
}
