// Stand-in for the Bukkit API (stubs/): the chat colours SimpleHelperRenewed uses, as § codes.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), YELLOW('e'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
