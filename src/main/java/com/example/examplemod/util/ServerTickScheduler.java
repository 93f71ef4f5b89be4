package com.example.examplemod.util;

import com.example.examplemod.ExampleMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs a task on the server thread once the server's tick count reaches the given tick.
 * The server's own task queue runs a TickTask as soon as it has time, so it cannot delay anything.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MOD_ID)
public final class ServerTickScheduler {
    private record Pending(int tick, Runnable task) {
    }

    /**
     * Keyed weakly, so a server that nothing else references drops out of the map together with
     * its pending tasks.
     */
    private static final Map<MinecraftServer, List<Pending>> PENDING = new WeakHashMap<>();

    private ServerTickScheduler() {
    }

    public static void schedule(MinecraftServer server, int tick, Runnable task) {
        PENDING.computeIfAbsent(server, key -> new ArrayList<>()).add(new Pending(tick, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        List<Pending> pending = PENDING.get(event.getServer());
        if (event.phase != TickEvent.Phase.END || pending == null) {
            return;
        }
        int now = event.getServer().m_129921_();
        // A task is due once its tick is at or below the current count, so a tick already in the
        // past runs at the next END phase.
        List<Pending> due = pending.stream().filter(entry -> entry.tick() <= now).toList();
        // Due tasks leave the list before any runs, so a task that schedules another only adds to
        // the list and is never run twice.
        pending.removeAll(due);
        due.forEach(entry -> entry.task().run());
    }
}
