// Stand-in host (stubs/): a player of the console server. It keeps the messages it gets, and prints them
// and every change to it on standard output with its name.
package standin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

public class ConsolePlayer implements Player {
    private final String name;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    final Set<String> permissions = new HashSet<>();
    boolean op;
    double health = 20;
    int foodLevel = 20;
    private boolean allowFlight;
    private String playerListHeader;
    private String playerListFooter;

    public ConsolePlayer(String name) {
        this.name = name;
    }

    private void print(String text) {
        System.out.println("[" + name + "] " + text);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        print("message: " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    /** Granted, else an operator's: as the server does for permissions that no plug-in registers. */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission) || op;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Any value is stored here, while Bukkit's setHealth throws IllegalArgumentException for a
        // value below 0 or above the maximum health.
        this.health = health;
        print("health set to " + health);
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
        print("food level set to " + value);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        print("flight allowed: " + flight);
    }

    public String getPlayerListHeader() {
        return playerListHeader;
    }

    @Override
    public void setPlayerListHeader(String header) {
        playerListHeader = header;
        print("tab list header: " + header);
    }

    public String getPlayerListFooter() {
        return playerListFooter;
    }

    @Override
    public void setPlayerListFooter(String footer) {
        playerListFooter = footer;
        print("tab list footer: " + footer);
    }
}
