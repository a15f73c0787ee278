/*
 * Runs tasks one at a time on the monitor of this executor instance and returns each task's result
 * on the caller's thread.
 */
package app.transport.dispatch;

/**
 * Runs each task to its end under one lock, so that the store and schedule steps of concurrent
 * sends do not interleave.
 */
public class DispatchExecutor {

    public interface Task<T> {
        T run();
    }

    public <T> T execute(Task<T> task) {
        synchronized (this) {
            return task.run();
        }
    }
}
