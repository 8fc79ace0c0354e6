// Stand-in for the Bukkit API (stubs/): the player members SimpleHelperRenewed calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getDisplayName();

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setPlayerListHeader(String header);

    void setPlayerListFooter(String footer);
}
