/*
 * Executor wrapper that forwards each command to a delegate and reports a RuntimeException thrown
 * by the delegate's execute. The report goes to onCancel when the task is canceled, otherwise to
 * errorHandler as an error, and the exception is then rethrown to the caller. Only exceptions
 * raised during the execute call itself are seen here.
 */
package sellevia;

import tasks.CancelCallback;
import tasks.CancellationCheck;
import tasks.ResultCallback;

import java.util.concurrent.Executor;

public final class  ExceptionReportingExecutor implements Executor {
    public final Executor executor;
    public final CancellationCheck cancelCheck;
    public final CancelCallback onCancel;
    public final ResultCallback errorHandler;

    @Override
    public final void execute(Runnable command) {
        try {
            this.executor.execute(command);
        } catch (RuntimeException localRuntimeException) {
            if (this.cancelCheck.isCanceled()) {
                this.onCancel.onCanceled();
            } else {
                this.errorHandler.setError(localRuntimeException);
            }
            throw localRuntimeException;
        }
    }

    public ExceptionReportingExecutor(Executor executor, CancellationCheck cancelCheck, CancelCallback onCancel, ResultCallback errorHandler) {
        this.executor = executor;
        this.cancelCheck = cancelCheck;
        this.onCancel = onCancel;
        this.errorHandler = errorHandler;
    }
}
