package app.rx.completable;

import java.util.concurrent.Callable;

/** 将Callable转为不发射值的Completable */
public final class CallableCompletable extends ug.a_2 {

    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void b(ug.b observer) {
        ah.a_2.f_2 emptyRunnable = ah.a_2.b;
        wg.d_2<Runnable> disposable = new wg.e_2(emptyRunnable);
        observer.onSubscribe(disposable);
        try {
            // The return value is discarded; only normal return or a thrown exception matters.
            callable.call();
        } catch (Throwable ex) {
            h4.a_2.B(ex);
            if (!disposable.l()) {
                observer.onError(ex);
            } else {
                ph.a_2.b(ex);
            }
            return;
        }
        // Even on success, the observer hears nothing if it disposed during the call.
        if (!disposable.l()) {
            observer.a();
        }
    }

}
