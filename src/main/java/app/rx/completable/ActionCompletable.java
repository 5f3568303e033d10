/*
 * Wraps an Action as a Completable that runs it once per subscription on the subscribing thread.
 * The observer first receives a disposable, then onComplete if the action returns or onError if it
 * throws. Once that disposable is disposed, neither terminal signal reaches the observer.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** 将Action转为不发射值的Completable */
public final class ActionCompletable extends Completable {

    public final Action action;

    public ActionCompletable(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
        // A disposable built around an empty runnable does nothing on dispose; it only records the
        // disposed flag checked below.
        Disposable disposable = Disposable.fromRunnable(emptyRunnable);
        observer.onSubscribe(disposable);
        try {
            action.run();
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(ex);
            // After disposal the observer gets no error; the error goes to RxJavaPlugins.onError instead.
            if (!disposable.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        // Disposal while the action ran suppresses onComplete.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }

}
