/*
 * Runs the stub server with four command labels, captures what it prints and checks that, after
 * the plugin's queued task runs, only tp and worldedit:wand remain, sorted.
 */
package dk.Altevo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class NoFallbackAliasesTest {
    @Test
    public void removesAliasesOnFirstTick() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[] {"tp", "MineCraft:tp", "NoFallbackAliases:reload", "worldedit:wand"});
        assertEquals("[tp, worldedit:wand]", out.toString().trim());
    }
}
