/*
 * Applies mapper to the single success value and sends the result downstream; onSubscribe and
 * errors pass through unchanged.
 */
package app.rx.operators2;

import app.album.model.LambdaAdapter;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.rx.Observable2;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import app.rx.SingleSource;
import app.util.AppUtils;

public final class SingleMap<T, R> extends Observable2<R> {
    public final Observable2 source;

    public final Function<? super T, ? extends R> mapper;

    public SingleMap(SingleSource source, LambdaAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(final SingleObserver<? super R> t) {

        //noinspection unchecked
        source.subscribe(new MapObserver<T, R>(t, mapper));
    }

    public static final class MapObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public MapObserver(SingleObserver<? super R> t, Function<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            R v;
            try {
                // Anything thrown by the mapper or by the AppUtils.requireNonNull check on its
                // result is caught below and turned into an error.
                v = mapper.apply(value);
                AppUtils.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // This onError forwards straight to downstream; the return keeps onSuccess from
                // firing as well.
                onError(ex);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
