/*
 * Moves the terminal signal of a SwitchCompletable onto a Scheduler. Subscribing subscribes the
 * source with a ResumeOnErrorObserver. On completion or error, that observer schedules itself on
 * mapper and, when run there, passes the saved outcome downstream. The observer is a single
 * AtomicReference holding either the upstream disposable or the scheduled task, so dispose cancels
 * whichever is current. Errors reach downstream unchanged; no fallback source is subscribed.
 */
package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ResumeOnErrorCompletable extends Completable {

    public final Completable source;

    public final Scheduler mapper;

    /**
     * Only a SwitchCompletable is accepted, though it is stored as a plain Completable.
     */
    public ResumeOnErrorCompletable(SwitchCompletable source, Scheduler mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        ResumeOnErrorObserver resumeOnErrorObserver =
                new ResumeOnErrorObserver(observer, mapper);
        source.subscribe(resumeOnErrorObserver);
    }

    /**
     * Both terminal paths pass this Runnable to mapper.scheduleDirect and store the result. run then delivers
     * the saved outcome downstream.
     */
    public static final class ResumeOnErrorObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        private static final long serialVersionUID = 8571289934935992137L;
        /**
         * Set by onError and cleared by run after delivery; null when run executes means the
         * source completed.
         */
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler mapper;

        public ResumeOnErrorObserver(CompletableObserver actual, Scheduler mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onError(Throwable throwable) {
            // The error must be saved before mapper.scheduleDirect is called, because run reads it.
            error = throwable;
            // replace stores the scheduled task without disposing the old upstream disposable; if
            // this observer is already disposed, replace disposes the new task instead, so nothing
            // is delivered.
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets onSubscribe only when DisposableHelper.setOnce accepts d.
            if (DisposableHelper.setOnce(this, d)) {
                // Downstream gets this observer, not d, so its dispose also reaches a task
                // scheduled later.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            Throwable ex = error;
            CompletableObserver observer = downstream;
            if (ex != null) {
                // Clears the reference once the error is handed on.
                error = null;
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }

        @Override
        public void onComplete() {
            // Same path as onError but with error left null, so run sends onComplete.
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            // Disposes the current slot, whether it holds the upstream disposable or the scheduled
            // task, and marks the observer disposed.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Becomes true only after dispose has stored the disposed marker in the slot.
            return DisposableHelper.isDisposed(get());
        }

    }

}
