/*
 * Keeps every queue's pending tasks in one list sorted by due time; schedule inserts one, wakes
 * any waiting thread, and starts a TaskRunner on the backend's executor when no loop is running.
 */
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import app.listeners.TaskRunner;
import backend.TaskBackend;
import jobs.QueuedTask;

/**
 * Holds the scheduled tasks of all its queues by due time; its lock guards them.
 */
public class TaskScheduler {
    public final Logger logger;
    public final TaskBackend backend;
    private final List<QueuedTask> tasks = new ArrayList<>();
    private boolean looping;

    public TaskScheduler(TaskBackend backend, Logger logger) {
        this.backend = backend;
        this.logger = logger;
    }

    synchronized void schedule(QueuedTask task, long nextRunNanos) {
        task.nextRunNanos = nextRunNanos;
        int i = 0;
        // Skipping equal deadlines keeps ties in scheduling order: deadlines 10, 20, 20 plus a new
        // 20 insert at index 3.
        while (i < tasks.size() && tasks.get(i).nextRunNanos <= nextRunNanos) {
            i++;
        }
        tasks.add(i, task);
        notifyAll();
        if (!looping) {
            // Set under the lock before the runner starts, so calls made meanwhile start no second
            // loop.
            looping = true;
            backend.executor.execute(new TaskRunner(7, this));
        }
    }

    // Called with the lock held: the earliest task once it is due, or null when none is left,
    // which ends the loop that asked.
    public QueuedTask awaitTaskToRun() {
        while (!tasks.isEmpty()) {
            long waitNanos = tasks.get(0).nextRunNanos - System.nanoTime();
            if (waitNanos <= 0) {
                return tasks.remove(0);
            }
            try {
                // wait takes milliseconds plus a nanosecond remainder, so 2500000 ns waits 2 ms
                // and 500000 ns; a wake-up just loops and recomputes.
                wait(waitNanos / 1_000_000, (int) (waitNanos % 1_000_000));
            } catch (InterruptedException e) {
                // Restores the interrupt flag and clears looping so a later schedule can start a
                // fresh loop.
                Thread.currentThread().interrupt();
                looping = false;
                return null;
            }
        }
        looping = false;
        return null;
    }

    // Runs the task under its own name; if it asks to repeat, schedules it again.
    public static void runTask(TaskScheduler scheduler, QueuedTask task) {
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(task.name);
        try {
            long delayNanos = task.runOnce();
            // A negative delay ends the task; zero makes it due again at once.
            if (delayNanos >= 0) {
                scheduler.schedule(task, System.nanoTime() + delayNanos);
            }
        } finally {
            thread.setName(name);
        }
    }
}
