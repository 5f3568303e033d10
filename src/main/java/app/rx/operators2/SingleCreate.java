/*
 * Wraps a SingleOnSubscribe callback as a source: each subscription makes a CreateEmitter, hands
 * it to the observer through onSubscribe, then passes it to the callback. The emitter keeps a
 * Disposable in an AtomicReference and swaps in the DISPOSED marker so an error is delivered at
 * most once. A callback that throws is sent through that same tryOnError path.
 */
package app.rx.operators2;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.Exceptions;
import app.rx.Marker;
import app.rx.Observable2;
import io.reactivex.rxjava3.core.SingleObserver;
import app.rx.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleCreate<T> extends Observable2<T> {
    public final SingleOnSubscribe<T> source;

    public SingleCreate(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> t) {
        CreateEmitter<T> emitter = new CreateEmitter<T>(t);
        // The observer gets the emitter before the callback runs, so it can dispose even while the
        // callback is still working.
        t.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(ex);
            // An error that tryOnError refuses goes to RxJavaPlugins.onError instead of being dropped.
            if (!emitter.tryOnError(ex)) {
                RxJavaPlugins.onError(ex);
            }
        }
    }

    public static final class CreateEmitter<T>
            extends AtomicReference<Disposable>
            implements Marker<T>, Disposable {

        private static final long serialVersionUID = -2467358622224974244L;

        public final SingleObserver<? super T> downstream;

        public CreateEmitter(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            // Sets DISPOSED and disposes whatever resource the reference held.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public final boolean tryOnError(Throwable t) {
            // The plain get() check skips the swap when already disposed; getAndSet then makes the
            // change atomic, so of two racing calls only the one that saw a value other than
            // DISPOSED delivers the error.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onError(t);
                    } finally {
                        // The resource held before the swap is disposed even if onError throws;
                        // null means none was ever set.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return true;
                }
            }
            // Returning false when already disposed lets the caller pass the error to
            // RxJavaPlugins.
            return false;
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
