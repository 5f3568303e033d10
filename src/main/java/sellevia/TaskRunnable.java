/*
 * Runs a Callable that depends on a lazily loaded resource and routes the outcome to callbacks.
 * Before the first task the resource is loaded under its own lock and marked initialized.
 * Cancellation is checked before loading, before the call, after it and on failure, and a run
 * found canceled at any check reports onCanceled instead of a result or error. Results go to
 * setResult and any Exception goes to setError.
 */
package sellevia;

import errors.TaskExecutionException;

import resource.CachedResource;

import tasks.CancelCallback;
import tasks.CancellationCheck;
import tasks.ResultCallback;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final LazyResource model;
    public final CancellationCheck cancelCheck;
    public final CancelCallback onCancel;
    public final Callable task;
    public final ResultCallback callback;

    @Override
    public final void run() {
        LazyResource model = this.model;
        CancellationCheck cancelCheck = this.cancelCheck;
        CancelCallback onCancel = this.onCancel;
        Callable task = this.task;
        ResultCallback callback = this.callback;
        model.getClass();

        if (cancelCheck.isCanceled()) {
            onCancel.onCanceled();
            return;
        }
        try {
            Object result;
            try {
                // The model must be a CachedResource; otherwise the cast throws
                // ClassCastException, which is wrapped below like any other RuntimeException.
                if (!model.initialized.get()) {
                    // Load the resource once before the first task runs
                    CachedResource resource = (CachedResource) model;
                    synchronized (resource) {
                        resource.value = resource.source.load();
                    }
                    model.initialized.set(true);
                }

                if (cancelCheck.isCanceled()) {
                    onCancel.onCanceled();
                    return;
                }
                result = task.call();
            } catch (RuntimeException err) {
                // Runtime failures are wrapped and reported to the callback below
                throw new TaskExecutionException("Internal error has occurred when executing ML Kit tasks", err);
            }
            // A result that arrives after cancellation is dropped, and onCanceled runs instead.
            if (cancelCheck.isCanceled()) {
                onCancel.onCanceled();
            } else {
                // set return value
                callback.setResult(result);
            }
        } catch (Exception th) {
            // Checked exceptions from task.call and the wrapped runtime failures both land here.
            if (cancelCheck.isCanceled()) {
                onCancel.onCanceled();
            } else {
                // set error information
                callback.setError(th);
            }
        }
    }

    public TaskRunnable(LazyResource model, CancellationCheck cancelCheck, CancelCallback onCancel, Callable task, ResultCallback callback) {
        this.model = model;
        this.cancelCheck = cancelCheck;
        this.onCancel = onCancel;
        this.task = task;
        this.callback = callback;
    }
}
