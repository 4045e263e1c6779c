/*
 * Names pool threads "AsyncTask #1", "AsyncTask #2" and so on. The atomic counter keeps threads
 * created at the same time from sharing a number.
 */
package alnezo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public Thread newThread(@SuppressWarnings({"NullableProblems"}) Runnable r) {
        return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
    }
}
