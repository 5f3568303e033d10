package app.rx;

import app.fenvatec.FenvaTecHelper;
import app.rx.bridge.FlowableWrapper;
import app.rx.core.BlockingObserver;
import app.rx.operators2.SingleObserveOn;
import app.rx.operators2.SingleSubscribeOn;
import app.rx.operators2.SingleToFlowable;

import java.util.Objects;

public abstract class Observable2<T> {
    /**
     * subscribe runs subscribeActual synchronously, so a source that emits on the calling thread
     * has already delivered its value before blockingGet is called.
     */
    public final T blockingFirst() {
        BlockingObserver<T> bo = new BlockingObserver<>();
        subscribe(bo);
        return bo.blockingGet();
    }

    public final SingleObserveOn<T> subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new SingleObserveOn<>(this, scheduler);
    }

    /**
     * Subscribes the given SingleObserver to this Single instance.
     * @param observer the SingleObserver, not null
     * @throws NullPointerException if {@code observer} is null
     */
    public final void subscribe(SingleObserver2<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");

        // An NPE from subscribeActual propagates unchanged. Other non-fatal throwables are wrapped
        // in an NPE with the original as cause, because subscribe declares no checked exceptions.
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            FenvaTecHelper.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public final SingleSubscribeOn<T> observeOn(Scheduler scheduler) {
        // Fails at once on a null scheduler, before any wrapper is built.
        if (scheduler == null) throw new NullPointerException("scheduler is null");
        return new SingleSubscribeOn<T>(this, scheduler);
    }

    public final RxObservable<T> toFlowable() {
        // Unwraps an existing wrapper instead of wrapping it a second time.
        if (this instanceof FlowableWrapper) {
            return ((FlowableWrapper<T>)this).unwrap();
        }
        return new SingleToFlowable<T>((SingleSubscribeOn<T>)this);
    }

    public abstract void subscribeActual(SingleObserver2<? super T> observer);

}
