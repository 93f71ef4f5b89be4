// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.util.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class BlockableEventLoop<R extends Runnable> {
    private final List<R> pending = new ArrayList<>();

    public void m_6937_(R task) { pending.add(task); }

    /** Runs, in order, the pending tasks that are due; tasks they add wait for a later call. */
    protected void runTasks(Predicate<R> due) {
        List<R> ready = pending.stream().filter(due).toList();
        pending.removeAll(ready);
        ready.forEach(Runnable::run);
    }
}
