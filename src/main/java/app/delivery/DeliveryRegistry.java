/*
 * Contract for delivering a TaskResult and for registering listeners that run on a given Executor.
 */
package app.delivery;

import java.util.concurrent.Executor;

import app.setup.TaskResult;

public interface DeliveryRegistry {
    void deliver(TaskResult taskResult);

    void addListener(Executor executor, DeliveryListener listener);
}
