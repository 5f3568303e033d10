/*
 * Wraps each observer so the consumer sees the upstream Disposable before the observer does. If
 * the consumer throws, the upstream is disposed and the observer gets an empty Disposable and the
 * error. The done flag then keeps later signals from the upstream from reaching the observer a
 * second time.
 */
package app.rx.operators2;

import io.reactivex.rxjava3.exceptions.Exceptions;
import app.rx.Observable2;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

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
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscription gets its own DoOnSubscribeObserver, so done is tracked per observer.
        source.subscribe(new DoOnSubscribeObserver<T>(observer, onSubscribeConsumer));
    }

    public static final class DoOnSubscribeObserver<T> implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public final Consumer<? super Disposable> onSubscribeConsumer;

        public boolean done;

        public DoOnSubscribeObserver(SingleObserver<? super T> actual, Consumer<? super Disposable> onSubscribeConsumer) {
            this.downstream = actual;
            this.onSubscribeConsumer = onSubscribeConsumer;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            final SingleObserver<? super T> downstream = this.downstream;
            try {
                // The consumer runs before downstream.onSubscribe, so it sees d before the
                // observer has it.
                onSubscribeConsumer.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Set before disposing, so any success or error that races in afterwards is
                // dropped or sent to RxJavaPlugins.
                done = true;
                d.dispose();
                // EmptyDisposable.error calls onSubscribe and then onError, so downstream still
                // gets onSubscribe before its error even though d was never handed over.
                EmptyDisposable.error(ex, downstream);
                return;
            }

            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            // Downstream has already received the consumer's error, so a later value is dropped.
            if (done) {
                return;
            }

            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            // A late error after a failure goes to RxJavaPlugins, so downstream terminates only once.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }

            downstream.onError(e);
        }
    }

}
