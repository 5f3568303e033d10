/*
 * Base for a single-value source whose subclasses implement subscribeActual, which subscribe wraps
 * in a null check and exception conversion. blockingFirst subscribes a BlockingMultiObserver and
 * waits for it. subscribeOn and observeOn wrap this source in scheduler operators. toFlowable
 * adapts the source to a Flowable.
 */
package app.rx;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import app.rx.operators2.SingleObserveOn;
import app.rx.operators2.SingleSubscribeOn;
import app.rx.operators2.SingleToFlowable;

import java.util.Objects;

public abstract class Observable2<T> {
    public final T blockingFirst() {
        BlockingMultiObserver<T> bo = new BlockingMultiObserver<>();
        subscribe(bo);
        // Blocks the calling thread until the observer receives a terminal signal.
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
    public final void subscribe(SingleObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");

        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Fatal JVM errors such as VirtualMachineError are rethrown unwrapped before any
            // wrapping happens.
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public final SingleSubscribeOn<T> observeOn(Scheduler scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler is null");
        return new SingleSubscribeOn<T>(this, scheduler);
    }

    public final Flowable<T> toFlowable() {
        // A source that can supply its own Flowable does so; any other gets the generic
        // SingleToFlowable wrapper.
        if (this instanceof FuseToFlowable) {
            return ((FuseToFlowable<T>)this).fuseToFlowable();
        }
        return new SingleToFlowable<T>(this);
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);

}
