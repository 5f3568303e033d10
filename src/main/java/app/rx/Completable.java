package app.rx;

import io.reactivex.rxjava3.exceptions.Exceptions;
import app.rx.completable.SwitchCompletable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class Completable {
    /**
     * A null observer fails at once. An NPE from subscribeActual propagates unchanged. Any other
     * non-fatal throwable goes to RxJavaPlugins.onError and is rethrown as an NPE carrying it as
     * cause, because subscribe declares no checked exceptions.
     */
    public final void subscribe(CompletableObserver s) {
        if (s == null) throw new NullPointerException("observer is null");
        try {
            subscribeActual(s);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);

            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(CompletableObserver s);

    /**
     * The null check runs here, before any wrapper is built.
     */
    public final SwitchCompletable subscribeOn(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new SwitchCompletable(this, scheduler);
    }

}
