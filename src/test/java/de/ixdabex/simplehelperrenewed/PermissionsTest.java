/*
 * Checks that the day, night and heal sub-commands each demand their own permission, that sh.feed
 * does not grant heal, and that a player holding the permission named * may heal themselves and
 * others.
 */
package de.ixdabex.simplehelperrenewed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class PermissionsTest extends ServerTest {

    @Test
    void dayAndNightEachNeedTheirOwnPermission() throws Exception {
        type("join Ann sh.day", "join Nick sh.night", "Ann /sh night");
        // World time starts at 0, and Ann holds only sh.day, so her night request leaves it at 0
        // and she is refused.
        assertEquals(0, Bukkit.getWorld("world").getTime());
        assertTrue(lastMessage("Ann").endsWith("not allowed to use this command!"));
        type("Ann /sh day");
        // Day sets the time to 1000 and night sets it to 13000.
        assertEquals(1000, Bukkit.getWorld("world").getTime());
        type("Nick /sh day");
        // Nick lacks sh.day, so the time stays at 1000.
        assertEquals(1000, Bukkit.getWorld("world").getTime());
        type("Nick /sh night");
        assertEquals(13000, Bukkit.getWorld("world").getTime());
    }

    @Test
    void healNeedsHealOrStarNotFeed() throws Exception {
        // Everyone joins with health 5; Bob's two heals, for himself and for Tim, are refused, so
        // neither value moves.
        type("join Bob sh.feed health=5", "join Sue * health=5", "join Tim health=5", "Bob /sh heal", "Bob /sh heal Tim");
        assertEquals(5, player("Bob").getHealth());
        assertEquals(5, player("Tim").getHealth());
        assertTrue(lastMessage("Bob").endsWith("not allowed to use this command!"));
        type("Sue /sh heal");
        assertEquals(20, player("Sue").getHealth());
        type("Sue /sh heal Tim");
        assertEquals(20, player("Tim").getHealth());
    }
}
