package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * The source is not subscribed in subscribeActual. It is subscribed only when the SwitchObserver runs, and that
 * Runnable is handed to mapper.scheduleDirect.
 */
public final class SwitchCompletable extends Completable {

    public final Completable source;
    public final Scheduler mapper;

    public SwitchCompletable(Completable source, Scheduler mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        SwitchObserver switchObserver = new SwitchObserver(source, observer);
        // Downstream receives the observer before mapper.scheduleDirect is called, so it can dispose from the
        // start.
        observer.onSubscribe(switchObserver);
        Disposable disposable = this.mapper.scheduleDirect(switchObserver);
        SequentialDisposable seq = switchObserver.disposable;
        // Keeps the handle from mapper.scheduleDirect, so dispose also releases it.
        DisposableHelper.replace(seq, disposable);
    }

    public static final class SwitchObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;

        public final CompletableObserver downstream;
        public final Completable source;
        public final SequentialDisposable disposable;

        public SwitchObserver(Completable completable, CompletableObserver downstream) {
            this.downstream = downstream;
            this.source = completable;
            this.disposable = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Nothing is forwarded here; downstream already got this observer in subscribeActual.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void run() {
            source.subscribe(this);
        }

        /**
         * Releases both the upstream reference and the handle returned by mapper.scheduleDirect.
         */
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            SequentialDisposable seq = this.disposable;
            DisposableHelper.dispose(seq);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

}
