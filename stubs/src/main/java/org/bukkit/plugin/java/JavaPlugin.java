// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    public void onEnable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public String getName() {
        // Bukkit takes this name from plugin.yml instead.
        return getClass().getSimpleName();
    }
}
