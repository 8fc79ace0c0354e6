// Stand-in host (stubs/): loads each jar in plugins/, enables it, then reads typed lines from standard input:
//   join NAME [op] [health=N] [food=N] [PERMISSION ...]   that player joins
//   NAME /COMMAND ARGS ...                                that player runs a command a plug-in declared
// It is not a Minecraft server: one world named "world", and what happens is printed on standard output.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server, PluginManager {
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<ConsolePlayer> players = new CopyOnWriteArrayList<>();
    private final World world = new World() {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
            System.out.println("[world] time set to " + time);
        }
    };

    public ConsoleServer() {
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        }
        System.out.println("[Server] Ready: type 'join NAME [op] [health=N] [food=N] [PERMISSION ...]' or 'NAME /COMMAND ...'");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                if (!line.isBlank()) server.handle(line);
            } catch (Exception e) {
                System.out.println("[Server] Error while handling '" + line + "': " + e);
            }
        }
    }

    /** Enables the plug-in whose plugin.yml the loader holds. */
    public JavaPlugin enable(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        plugins.add(plugin);
        System.out.println("[Server] Enabled " + description.getName() + " v" + description.getVersion());
        return plugin;
    }

    /** Carries out one typed line. */
    public void handle(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = getPlayer(words[0]);
        if (words[0].equals("join") && words.length > 1) {
            join(words);
        } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
            String label = words[1].substring(1);
            // The label must equal a command name from plugin.yml exactly, while Bukkit's command
            // map also accepts aliases and ignores case.
            PluginCommand command = plugins.stream().map(plugin -> plugin.getCommand(label))
                    .filter(found -> found != null).findFirst().orElse(null);
            if (command == null) player.sendMessage("Unknown command.");
            else command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
        } else {
            System.out.println("[Server] Not understood (is the player online?): " + line);
        }
    }

    private void join(String[] words) throws Exception {
        ConsolePlayer player = new ConsolePlayer(words[1]);
        for (String word : Arrays.copyOfRange(words, 2, words.length)) {
            if (word.equals("op")) player.op = true;
            else if (word.startsWith("health=")) player.health = Double.parseDouble(word.substring(7));
            else if (word.startsWith("food=")) player.foodLevel = Integer.parseInt(word.substring(5));
            else player.permissions.add(word);
        }
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
        for (Listener listener : listeners) {
            // Only public methods are found here; Bukkit also calls non-public @EventHandler
            // methods that the listener class declares.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)
                        && Arrays.equals(method.getParameterTypes(), new Class<?>[] {PlayerJoinEvent.class})) {
                    method.invoke(listener, event);
                }
            }
        }
        if (event.getJoinMessage() != null) players.forEach(online -> online.sendMessage(event.getJoinMessage()));
    }

    /** The online player of that name (ignoring case), else the first whose name starts with it. */
    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase();
        // Among several prefix matches this takes the player who joined first; Bukkit takes the
        // one whose name is closest in length to the given text.
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst()
                .or(() -> players.stream().filter(player -> player.getName().toLowerCase().startsWith(lower)).findFirst())
                .orElse(null);
    }

    @Override
    public World getWorld(String name) {
        return name.equals("world") ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored here; Bukkit throws IllegalPluginAccessException when
        // that plugin is not enabled.
        listeners.add(listener);
    }
}
