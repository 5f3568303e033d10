package app.rx.operators2;

import app.fenvatec.FenvaTecHelper;
import app.rx.Observable2;
import app.rx.SingleObserver2;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.functions.Consumer;
import app.rx.internal.EmptyDisposable;
import app.rx.plugins.RxPlugins;

/**
 * Calls the shared consumer with the Disposable sent through the onSubscribe for each
 * SingleObserver that subscribes to the current Single.
 *
 * @param <T> the value type
 */
public final class SingleDoOnSubscribe<T> extends Observable2<T> {

    public final Observable2 source;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public SingleDoOnSubscribe(Observable2 source, Consumer<? super Disposable> onSubscribeConsumer) {
        this.source = source;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public final void subscribeActual(SingleObserver2<? super T> observer) {
        source.subscribe(new DoOnSubscribeObserver<T>(observer, onSubscribeConsumer));
    }

    public static final class DoOnSubscribeObserver<T> implements SingleObserver2<T> {

        public final SingleObserver2<? super T> downstream;

        public final Consumer<? super Disposable> onSubscribeConsumer;

        public boolean done;

        public DoOnSubscribeObserver(SingleObserver2<? super T> actual, Consumer<? super Disposable> onSubscribeConsumer) {
            this.downstream = actual;
            this.onSubscribeConsumer = onSubscribeConsumer;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            final SingleObserver2<? super T> downstream = this.downstream;
            try {
                // The consumer sees the disposable before downstream does.
                onSubscribeConsumer.accept(d);
            } catch (Throwable ex) {
                FenvaTecHelper.throwIfFatal(ex);
                // If the consumer fails, upstream is disposed and downstream never receives d,
                // only the error.
                done = true;
                d.dispose();
                EmptyDisposable.error(ex, downstream);
                return;
            }

            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            // A success arriving after a consumer failure is dropped.
            if (done) {
                return;
            }

            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            // A late error after a failure goes to RxPlugins, so downstream terminates only once.
            if (done) {
                RxPlugins.onError(e);
                return;
            }

            downstream.onError(e);
        }
    }

}
