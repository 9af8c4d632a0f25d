/*
 * Feeds a five-line script to the console host and checks its printed lines in order: a slash
 * command, a block placement, a purifier use, a block query and a line the host does not accept.
 */
package com.selrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConsoleHostTest extends ModTestBase {

    @Test
    void scriptRunsCommandsAndUses() throws IOException {
        String script = "/infection speed 3\n"
                + "setblock 2 -1 0 selrodor:acid_infected_block\n"
                + "use selrodor:acid_purifier 2 -1 0\n"
                + "block 2 -1 0\n"
                + "fly away\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The print stream autoflushes, so every line is in the buffer once play returns.
        host.play(new BufferedReader(new StringReader(script)), new PrintStream(out, true, StandardCharsets.UTF_8));

        List<String> lines = out.toString(StandardCharsets.UTF_8).lines().toList();
        // The setblock line prints nothing, so the three lines come from the speed command, the
        // use and the query. After the purifier removes the block it was used on, the query reads
        // air.
        assertEquals(List.of("§6Infection speed set to: §6SLOWER",
                "SUCCESS, held: 1 selrodor:acid_purifier (damage 1/100)",
                "minecraft:air"), lines.subList(0, 3));
        // The unrecognised "fly away" line ends with a usage message.
        assertTrue(lines.get(3).startsWith("usage:"));
    }
}
