// Stand-in for the Bukkit API and server, with a start.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    public static class CommandMap {
        private HashMap<String, String> knownCommands = new HashMap<>();
    }

    public static class Server {
        private CommandMap commandMap = new CommandMap();
        private List<Plugin> plugins = new ArrayList<>();
        private List<Runnable> tasks = new ArrayList<>();

        public List<Plugin> getPlugins() {
            return plugins;
        }

        /**
         * Unlike Bukkit, whose scheduler runs the task on the next tick and returns a BukkitTask,
         * this stub only queues it for main to run once.
         */
        public void runTask(Plugin plugin, Runnable task) {
            tasks.add(task);
        }
    }

    private static final Server server = new Server();

    public static Server getPluginManager() {
        return server;
    }

    public static Server getScheduler() {
        return server;
    }

    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
        server.plugins.add(plugin);
        plugin.onEnable();
        for (String label : args)
            server.commandMap.knownCommands.put(label, label);
        for (Runnable task : server.tasks)
            task.run();
        System.out.println(new TreeSet<>(server.commandMap.knownCommands.keySet()));
    }
}
