/*
 * Drives player joins through the console server and checks what the plugin does on a join: the
 * update notice given to operators, the welcome message with the name placed as configured, the
 * tab-list header and footer, and the config reload that an operator's join triggers.
 */
package de.ixdabex.simplehelperrenewed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateEndpoint;

class JoinTest extends ServerTest {

    /**
     * Any message containing "Plugin " counts as an update notice, whether it says up to date or
     * not.
     */
    boolean toldAboutUpdates(String name) {
        return messages(name).stream().anyMatch(message -> message.contains("Plugin "));
    }

    @Test
    void operatorsAreToldWhetherThePluginIsUpToDate() throws Exception {
        // The endpoint serves the plugin's own version for resource 96948, so the first lookup
        // reports it as current; a concurrent map is used because the test changes it while the
        // endpoint is running.
        Map<String, String> versions = new ConcurrentHashMap<>(Map.of("96948", plugin.getDescription().getVersion()));
        // Port 0 asks for any free port, read back on the next line to build the address.
        HttpServer endpoint = UpdateEndpoint.start(0, versions);
        // Replaces the address ServerTest sets, so the update lookups reach this local endpoint.
        System.setProperty("updatechecker.url", "http://127.0.0.1:" + endpoint.getAddress().getPort() + "/legacy/update.php?resource=");
        try {
            type("join Steve op");
            assertTrue(messages("Steve").contains(PREFIX + "§e Plugin is up to date. "));
            // "9.9" differs from the plugin's version, so Sam, an operator, is told of an update,
            // while Alex, who is no operator, gets no notice at all.
            versions.put("96948", "9.9");
            type("join Sam op", "join Alex");
            assertTrue(messages("Sam").contains(PREFIX + "§e Plugin has an update. "));
            assertFalse(toldAboutUpdates("Alex"));
        } finally {
            endpoint.stop(0);
        }
        // With the endpoint stopped the lookup fails, so Tom gets no notice although he is an
        // operator, and the welcome text stays his last message.
        type("join Tom op");
        assertFalse(toldAboutUpdates("Tom"));
        assertEquals("Welcome on the Sever!", lastMessage("Tom"));
    }

    @Test
    void welcomeMessageCarriesTheNameAsConfigured() throws Exception {
        // The setting is changed in memory only, and later joins see it; the flags add up, so with
        // both on Bea gets her name at both ends.
        plugin.config.set("Welcomer.UsernameInfront.Use", true);
        type("join Alex");
        assertEquals("Alex Welcome on the Sever!", messages("Alex").get(0));
        plugin.config.set("Welcomer.UsernameEnd.Use", true);
        type("join Bea");
        assertEquals("Bea Welcome on the Sever! Bea", messages("Bea").get(0));
        plugin.config.set("Welcomer.UsernameInfront.Use", false);
        type("join Cid");
        assertEquals("Welcome on the Sever! Cid", messages("Cid").get(0));
        plugin.config.set("Welcomer.Use", false);
        type("join Dan");
        // With the welcomer off, the first message is the server's own join message.
        assertEquals("§eDan joined the game", messages("Dan").get(0));
    }

    @Test
    void tabListShowsHeaderAndFooterAsConfigured() throws Exception {
        type("join Alex");
        assertEquals("Welcome on the Server!", player("Alex").getPlayerListHeader());
        assertEquals("Join our Discord: https://discord.gg/exampleLink", player("Alex").getPlayerListFooter());
        plugin.config.set("Tablist.Header.Use", false);
        type("join Bea");
        // Turning the header off leaves it unset (null) while the footer is still sent; turning
        // the whole tab list off drops the footer too.
        assertNull(player("Bea").getPlayerListHeader());
        assertEquals("Join our Discord: https://discord.gg/exampleLink", player("Bea").getPlayerListFooter());
        plugin.config.set("Tablist.Use", false);
        type("join Cid");
        assertNull(player("Cid").getPlayerListFooter());
    }

    @Test
    void operatorsReloadTheChangedConfigOnJoin() throws Exception {
        // Only the file changes, so Alex, who is no operator, still gets the text loaded at
        // enabling; Steve's operator join reloads first, so his first message is the reload notice
        // and his last is the new text.
        changeConfig("Welcomer.Text", "Hello!");
        type("join Alex");
        assertEquals("Welcome on the Sever!", messages("Alex").get(0));
        type("join Steve op");
        assertEquals(PREFIX + "§e Successfully reloaded the Config!", messages("Steve").get(0));
        assertEquals("Hello!", lastMessage("Steve"));
    }
}
