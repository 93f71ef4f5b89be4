/*
 * Wraps the game host so a test can type host commands and read back everything the host prints.
 * Output goes into an in-memory buffer through an autoflushing UTF-8 PrintStream, and each run
 * drains that buffer, so a result covers only the commands of that call. Helpers build chalk
 * rings, learn circles through the alchemy table, and fetch the player's capabilities and block
 * entities.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

import standin.GameHost;

/** A new world in the game host, with what it prints collected. */
final class Game {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final GameHost host;
    final String start;

    Game() {
        try {
            host = new GameHost(new PrintStream(printed, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any start-up failure is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        // Prices are set up before any command reads one.
        PriceManager.initPrices();
        // start keeps the start-up output, so the buffer is empty for the first command of a test.
        start = run();
    }

    /** Runs the commands and returns what was printed since the last run. */
    String run(String... commands) {
        for (String command : commands) host.run(command);
        String text = printed.toString(StandardCharsets.UTF_8);
        // Resetting after each read keeps earlier output out of the next result.
        printed.reset();
        return text;
    }

    /** Learns a circle at an alchemy table, as a player does. */
    void learn(String circle) {
        // Puts a table at 20,64,20 and takes the circle from slot 8. Afterwards it breaks the
        // table and reselects slot 0.
        run("setblock 20 64 20 examplemod:alchemy_table", "select 8", "give examplemod:" + circle + "_alchemy_circle",
                "use 20 64 20", "move 36 0", "xp 20", "click Изучить", "close", "break 20 64 20", "select 0");
    }

    /** A square ring of chalk blocks at y=64. */
    void ring(String block, int x1, int z1, int x2, int z2) {
        // The four fills overlap at the corners, so a ring from x1,z1 to x2,z2 has
        // 2*(x2-x1)+2*(z2-z1) blocks, which is 16 for 3..7 on both axes.
        run("fill " + x1 + " 64 " + z1 + " " + x2 + " 64 " + z1 + " examplemod:" + block,
                "fill " + x1 + " 64 " + z2 + " " + x2 + " 64 " + z2 + " examplemod:" + block,
                "fill " + x1 + " 64 " + z1 + " " + x1 + " 64 " + z2 + " examplemod:" + block,
                "fill " + x2 + " 64 " + z1 + " " + x2 + " 64 " + z2 + " examplemod:" + block);
    }

    PlayerEnergy energy() {
        // orElse(null) gives null when the player has no such capability.
        return host.player().getCapability(PlayerEnergyProvider.PLAYER_ENERGY).orElse(null);
    }

    PlayerKnowledge knowledge() {
        return host.player().getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).orElse(null);
    }

    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T blockEntity(int x, int y, int z) {
        // The cast is unchecked, so a wrong type argument fails where the caller uses the result,
        // not here.
        return (T) host.level().m_7702_(new BlockPos(x, y, z));
    }

    static void has(String printed, String... parts) {
        // A failure message includes the whole printed text for inspection.
        for (String part : parts) assertTrue(printed.contains(part), "missing «" + part + "» in:\n" + printed);
    }
}
