package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeOnErrorCompletable extends ug.a_2 {

    public final ug.a_2 source;

    public final ug.p_2 mapper;

    public ResumeOnErrorCompletable(SwitchCompletable source, vg.b mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void b(ug.b observer) {
        ResumeOnErrorObserver resumeOnErrorObserver =
                new ResumeOnErrorObserver(observer, mapper);
        source.a(resumeOnErrorObserver);
    }

    /**
     * Both terminal paths pass this Runnable to mapper.b and store the result. run then delivers
     * the saved outcome downstream.
     */
    public static final class ResumeOnErrorObserver extends AtomicReference<wg.c_2>
            implements ug.b, wg.c_2, Runnable {

        private static final long serialVersionUID = 8571289934935992137L;
        public Throwable error;
        public final ug.b downstream;
        public final ug.p_2 mapper;

        public ResumeOnErrorObserver(ug.b actual, ug.p_2 mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onError(Throwable throwable) {
            // The error must be saved before mapper.b is called, because run reads it.
            error = throwable;
            zg.b.q(this, mapper.b(this));
        }

        @Override
        public void onSubscribe(wg.c_2 d) {
            // Downstream gets onSubscribe only when zg.b.t accepts d.
            if (zg.b.t(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            Throwable ex = error;
            ug.b observer = downstream;
            if (ex != null) {
                // Cleared before signalling so the error is delivered at most once and the
                // reference is released.
                error = null;
                observer.onError(ex);
            } else {
                observer.a();
            }
        }

        @Override
        public void a() {
            zg.b.q(this, mapper.b(this));
        }

        @Override
        public void dispose() {
            zg.b.k(this);
        }

        @Override
        public boolean l() {
            return zg.b.m(get());
        }

    }

}
