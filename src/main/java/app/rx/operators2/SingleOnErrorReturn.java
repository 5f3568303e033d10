/*
 * Turns an upstream error into a success value: resumeFunction computes it from the error, or
 * defaultValue is used when no function is set. onSubscribe and success values pass through
 * unchanged.
 */
package app.rx.operators2;

import io.reactivex.rxjava3.exceptions.Exceptions;
import app.request.UnReadNumErrorHandler;
import app.rx.Observable2;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Function;

public final class SingleOnErrorReturn<T> extends Observable2<T> {
    public final Observable2 source;
    public final Function<? super Throwable, ? extends T> resumeFunction;
    public final T defaultValue;

    public SingleOnErrorReturn(SingleMap source, UnReadNumErrorHandler resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        // defaultValue is read only when resumeFunction is null.
        this.defaultValue = null;
    }

    @Override
    public final void subscribeActual(final SingleObserver<? super T> observer) {
        OnErrorReturnObserver parent = new OnErrorReturnObserver(observer);
        source.subscribe(parent);
    }

    /**
     * Not static, so it reads resumeFunction and defaultValue of the enclosing operator.
     */
    public final class OnErrorReturnObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public OnErrorReturnObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            T v;
            if (resumeFunction != null) {
                try {
                    v = resumeFunction.apply(e);
                } catch (Throwable x) {
                    Exceptions.throwIfFatal(x);
                    // The error from resumeFunction is sent together with the original error in
                    // one CompositeException.
                    downstream.onError(new CompositeException(e, x));
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A null result, whether from the function or from defaultValue, becomes a
            // NullPointerException whose cause is the original error, so downstream never gets a
            // null success.
            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            downstream.onSuccess(v);
        }
    }
}
