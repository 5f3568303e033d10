/*
 * Moves the terminal signal of the source onto the given Scheduler: the observer stores the value
 * or error, schedules itself as a Runnable, and run delivers it on the scheduler. The observer's
 * own AtomicReference holds first the upstream Disposable and then the scheduled task, so dispose
 * cancels whichever is current.
 */
package app.rx.operators2;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Observable2;
import app.rx.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleObserveOn<T> extends Observable2<T> {

    public final Observable2 source;

    public final Scheduler scheduler;

    public SingleObserveOn(Observable2 source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ObserveOnObserver<T>(observer, scheduler));
    }

    public static final class ObserveOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 3528003840217436037L;

        public final SingleObserver<? super T> downstream;

        public final Scheduler scheduler;

        public Throwable error;

        public ObserveOnObserver(SingleObserver<? super T> actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream; downstream gets this wrapper so its dispose
            // also reaches a scheduled task.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            // The value is stored before scheduling so run can read it; replace swaps the upstream
            // Disposable for the task without disposing the upstream.
            this.value = value;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable e) {
            this.error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            // A null error means onSuccess was called, so value is delivered instead.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Written in onSuccess and read in run.
         */
        public T value;
    }
}
