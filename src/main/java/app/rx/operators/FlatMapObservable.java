package app.rx.operators;


import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;


// Subscribes to a single source and, on success, to the observable source returned by the mapper.
public final class FlatMapObservable<T, R> extends Observable<R>
{
    public final Single source;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public FlatMapObservable(
        final Single source,
        final Function<? super T, ? extends ObservableSource<? extends R>> mapper
    )
    {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public final void subscribeActual(final Observer<? super R> observer)
    {
        // The observer receives fms before the source is subscribed, so it already holds a
        // disposable when any event arrives.
        final FlatMapSubscriber<T, R> fms = new FlatMapSubscriber<>(observer, this.mapper);
        observer.onSubscribe(fms);
        this.source.subscribe(fms);
    }


    // Receives the single value, then forwards the events of the mapped source downstream.
    public static final class FlatMapSubscriber<T, R>
    extends AtomicReference<Disposable>
    implements Observer<R>, SingleObserver<T>, Disposable
    {
        private static final long serialVersionUID = -8948264376121066672L;

        public final Observer<? super R> downstream;
        public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapSubscriber(
            final Observer<? super R> downstream,
            final Function<? super T, ? extends ObservableSource<? extends R>> mapper
        )
        {
            this.downstream = downstream;
            this.mapper = mapper;
        }


        @Override
        public final void onSuccess(final T t)
        {
            ObservableSource<? extends R> p;

            // A Throwable from the mapper or from Objects.requireNonNull goes to downstream.onError, and no mapped
            // source is subscribed in that case.
            try
            {
                p = this.mapper.apply(t);
                Objects.requireNonNull(p, "The mapper returned a null Publisher");
            }
            catch(final Throwable ex)
            {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }

            // From here this object observes the mapped source, and its onNext and onComplete calls pass
            // straight to downstream.
            p.subscribe(this);
        }


        @Override
        public final void onError(final Throwable throwable)
        {
            // Serves both the single source and the mapped source, so errors from either one reach
            // downstream.
            this.downstream.onError(throwable);
        }


        @Override
        public final void onSubscribe(final Disposable disposable)
        {
            DisposableHelper.replace(this, disposable);
        }


        @Override
        public final void onComplete()
        {
            this.downstream.onComplete();
        }


        @Override
        public final void onNext(final R r)
        {
            this.downstream.onNext(r);
        }


        @Override
        public final void dispose()
        {
            DisposableHelper.dispose(this);
        }


        @Override
        public final boolean isDisposed()
        {
            return DisposableHelper.isDisposed(get());
        }
    }
}
