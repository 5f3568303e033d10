package app.rx.completable;

/** 将Action转为不发射值的Completable */
public final class ActionCompletable extends ug.a_2 {

    public final yg.a_2 action;

    public ActionCompletable(ah.a_2.g_2 action) {
        this.action = action;
    }

    @Override
    public void b(ug.b observer) {
        ah.a_2.f_2 emptyRunnable = ah.a_2.b;
        wg.d_2<Runnable> disposable = new wg.e_2(emptyRunnable);
        // onSubscribe runs before the action, so the observer can dispose while it runs.
        observer.onSubscribe(disposable);
        try {
            action.run();
        } catch (Throwable ex) {
            h4.a_2.B(ex);
            // After disposal the observer gets no error; the error goes to ph.a_2.b instead.
            if (!disposable.l()) {
                observer.onError(ex);
            } else {
                ph.a_2.b(ex);
            }
            return;
        }
        if (!disposable.l()) {
            observer.a();
        }
    }

}
