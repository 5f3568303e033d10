/*
 * Subscribes to the source on the given Scheduler. The observer gets its Disposable at once on the
 * calling thread, and a scheduled task then runs source.subscribe(this) on the scheduler. The
 * upstream Disposable is kept in the parent's own AtomicReference and the task in a
 * SequentialDisposable, and dispose clears both.
 */
package app.rx.operators2;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Observable2;
import app.rx.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class SingleSubscribeOn<T> extends Observable2<T> {
    public final Observable2 source;

    public final Scheduler scheduler;

    public SingleSubscribeOn(Observable2 source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {

        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(source, observer);
        // onSubscribe is sent before scheduling, so the observer can dispose before the source is
        // even subscribed.
        observer.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        // Stores the task in task after scheduling; if dispose already ran, replace disposes the
        // new task at once.
        DisposableHelper.replace(parent.task, f);
    }

    public static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;

        public final SingleObserver<? super T> downstream;

        public final Observable2 source;

        public final SequentialDisposable task;

        public SubscribeOnObserver(Observable2 source, SingleObserver downstream) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // If the reference is already set or DISPOSED, setOnce disposes the incoming
            // Disposable instead of storing it.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void run() {
            // Runs on the scheduler, so the subscription to the source happens there.
            source.subscribe(this);
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
