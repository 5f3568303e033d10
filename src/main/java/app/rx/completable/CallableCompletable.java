/*
 * Wraps a Callable as a Completable: each subscription calls it once on the subscribing thread and
 * discards the return value. Only completion or the thrown error is reported, and neither is sent
 * once the observer's disposable is disposed.
 */
package app.rx.completable;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** 将Callable转为不发射值的Completable */
public final class CallableCompletable extends Completable {

    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
        // Disposing this runs an empty runnable; it serves only as the disposed flag tested below.
        Disposable disposable = Disposable.fromRunnable(emptyRunnable);
        observer.onSubscribe(disposable);
        try {
            // The returned value is ignored, so a null return still completes.
            callable.call();
        } catch (Throwable ex) {
            // Fatal errors are rethrown instead of reaching the observer.
            Exceptions.throwIfFatal(ex);
            // After disposal, the error goes to RxJavaPlugins.onError rather than to the observer.
            if (!disposable.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }

}
