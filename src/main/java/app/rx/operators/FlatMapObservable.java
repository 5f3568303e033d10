package app.rx.operators;

import app.util.b;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.k_2;
import app.rx.n_2;
import app.rx.o_2;
import app.rx.q_2;
import app.rx.s_2;

import wg.c_2;

import yg.d_2;

// Subscribes to a single source and, on success, to the observable source returned by the mapper.
public final class FlatMapObservable<T, R> extends k_2<R>
{
    public final q_2 source;
    public final d_2<? super T, ? extends n_2<? extends R>> mapper;

    public FlatMapObservable(
        final q_2 source,
        final d_2<? super T, ? extends n_2<? extends R>> mapper
    )
    {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public final void m(final o_2<? super R> observer)
    {
        // The observer receives fms before the source is subscribed, so it already holds a
        // disposable when any event arrives.
        final FlatMapSubscriber<T, R> fms = new FlatMapSubscriber<>(observer, this.mapper);
        observer.onSubscribe(fms);
        this.source.d(fms);
    }


    // Receives the single value, then forwards the events of the mapped source downstream.
    public static final class FlatMapSubscriber<T, R>
    extends AtomicReference<c_2>
    implements o_2<R>, s_2<T>, c_2
    {
        private static final long serialVersionUID = -8948264376121066672L;

        public final o_2<? super R> downstream;
        public final d_2<? super T, ? extends n_2<? extends R>> mapper;

        public FlatMapSubscriber(
            final o_2<? super R> downstream,
            final d_2<? super T, ? extends n_2<? extends R>> mapper
        )
        {
            this.downstream = downstream;
            this.mapper = mapper;
        }


        @Override
        public final void onSuccess(final T t)
        {
            n_2<? extends R> p;

            // A Throwable from the mapper or from b.F goes to downstream.onError, and no mapped
            // source is subscribed in that case.
            try
            {
                p = this.mapper.apply(t);
                b.F(p, "The mapper returned a null Publisher");
            }
            catch(final Throwable ex)
            {
                h4.a_2.B(ex);
                this.downstream.onError(ex);
                return;
            }

            // From here this object observes the mapped source, and its b and a calls pass
            // straight to downstream.
            p.c(this);
        }


        @Override
        public final void onError(final Throwable throwable)
        {
            // Serves both the single source and the mapped source, so errors from either one reach
            // downstream.
            this.downstream.onError(throwable);
        }


        @Override
        public final void onSubscribe(final c_2 disposable)
        {
            zg.b.q(this, disposable);
        }


        @Override
        public final void a()
        {
            this.downstream.a();
        }


        @Override
        public final void b(final R r)
        {
            this.downstream.b(r);
        }


        @Override
        public final void dispose()
        {
            zg.b.k(this);
        }


        @Override
        public final boolean l()
        {
            return zg.b.m(get());
        }
    }
}
