/*
 * Strips namespaced "prefix:command" aliases from the server's command table on the first tick
 * after enabling. It reaches the private command map through reflection and deletes every key
 * whose prefix is spigot, bukkit, minecraft or a loaded plugin's name.
 */
package dk.Altevo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class NoFallbackAliases extends JavaPlugin implements Runnable {
    @Override
    public void onEnable() {
        // Passes itself as the task, so run() executes on the next server tick.
        Bukkit.getScheduler().runTask(this, this);
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        try {
            // Matches "prefix:command" aliases for the server and every loaded plugin
            String regex = "(?iu)(spigot|bukkit|minecraft";
            for (Plugin pl : Bukkit.getPluginManager().getPlugins())
                regex += "|" + pl.getName();
            // With one plugin "Foo", "FOO:help" matches case-insensitively while plain "help" does
            // not.
            regex += "):.*";
            int removed = 0;
            // If either field is missing, an exception is thrown and handled by the catch block.
            HashMap knownCommands = (HashMap) get(get(Bukkit.getPluginManager(), "commandMap"), "knownCommands");
            // Iterating a copy of the keys allows removal from the map without a
            // ConcurrentModificationException.
            for (String key : new HashSet<String>(knownCommands.keySet())) {
                if (key.matches(regex)) {
                    knownCommands.remove(key);
                    removed++;
                }
            }
            // Dividing elapsed nanoseconds by 1e9 gives seconds, so 2,500,000 ns logs as 0.003s.
            getLogger().info(String.format("Removed %s fallback aliases! Took %.3fs", removed, (System.nanoTime() - start) / 1000000000.));
        } catch (Exception ex) {
            getLogger().warning("Could not filter Fallback aliases!");
            ex.printStackTrace();
        }
    }

    // Reads a field declared directly on the object's class, bypassing access checks
    private Object get(Object obj, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }
}
