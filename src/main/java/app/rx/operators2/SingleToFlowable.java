/*
 * Exposes a source as a Flowable of at most one item. DeferredScalarSubscription holds the success
 * value until the subscriber requests it, then emits it and completes. Cancelling the Flowable
 * disposes the upstream.
 */
package app.rx.operators2;

import app.rx.Observable2;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

public final class SingleToFlowable<T> extends Flowable<T> {

    public final Observable2 source;

    public SingleToFlowable(Observable2 source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        this.source.subscribe(new SingleToFlowableSubscriber<T>(s));
    }

    public static final class SingleToFlowableSubscriber<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {

        private static final long serialVersionUID = 187782011903685568L;

        public Disposable upstream;

        public SingleToFlowableSubscriber(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the extra Disposable; only the
            // first is stored and reported downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onSuccess(T value) {
            // complete emits the value once it has been requested, followed by onComplete.
            complete(value);
        }

        @Override
        public final void cancel() {
            super.cancel();
            // upstream is set before this subscription is handed downstream, so it is not null
            // when the subscriber cancels.
            upstream.dispose();
        }
    }
}
