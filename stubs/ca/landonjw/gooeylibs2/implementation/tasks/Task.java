// Stand-in for GooeyLibs' Task (1.16.5): runs its action once, after a delay in server ticks; the stand-in server calls tick().
package ca.landonjw.gooeylibs2.implementation.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    public static final List<Task> TASKS = new ArrayList<>();

    private long delay;
    private Runnable action;

    public static Task builder() {
        return new Task();
    }

    public Task delay(long ticks) {
        delay = ticks;
        return this;
    }

    public Task execute(Runnable action) {
        this.action = action;
        return this;
    }

    public Task build() {
        TASKS.add(this);
        return this;
    }

    /** One server tick: runs the tasks that fall due. */
    public static void tick() {
        for (Task task : new ArrayList<>(TASKS)) {
            if (--task.delay > 0) continue;
            TASKS.remove(task);
            task.action.run();
        }
    }
}
