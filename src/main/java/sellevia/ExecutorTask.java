/*
 * Immutable holder pairing an executor with a runnable; it has no behavior of its own.
 */
package sellevia;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
