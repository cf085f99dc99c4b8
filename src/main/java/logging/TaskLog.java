/*
 * log writes one FINE line: the queue name, the message padded to 22 columns, then the task name.
 */
package logging;

import java.util.logging.Logger;

import concurrent.TaskQueue;
import jobs.QueuedTask;

/**
 * Formats task events for the scheduler's logger.
 */
public final class TaskLog {
    public static void log(Logger logger, QueuedTask task, TaskQueue queue, String message) {
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    // Six characters wide, rounded to µs, ms or s.
    public static String formatDuration(long ns) {
        // Cut-offs at 999.5 keep rounding from printing 1000: 999_499 ns gives 999 µs, and 999_500
        // ns gives 1 ms.
        String s = ns < 999_500 ? (ns + 500) / 1000 + " µs"
                : ns < 999_500_000 ? (ns + 500_000) / 1_000_000 + " ms"
                : (ns + 500_000_000) / 1_000_000_000 + " s ";
        return String.format("%6s", s);
    }
}
