// Stand-in for the Bukkit API (stubs/): a world with its time of day.
package org.bukkit;

public interface World {
    long getTime();

    void setTime(long time);
}
