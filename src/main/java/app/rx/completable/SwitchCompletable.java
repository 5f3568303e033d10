package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The source is not subscribed in b. It is subscribed only when the SwitchObserver runs, and that
 * Runnable is handed to mapper.b.
 */
public final class SwitchCompletable extends ug.a_2 {

    public final ug.a_2 source;
    public final ug.p_2 mapper;

    public SwitchCompletable(ug.a_2 source, ug.p_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void b(ug.b observer) {
        SwitchObserver switchObserver = new SwitchObserver(source, observer);
        // Downstream receives the observer before mapper.b is called, so it can dispose from the
        // start.
        observer.onSubscribe(switchObserver);
        wg.c_2 disposable = this.mapper.b(switchObserver);
        zg.e_2 seq = switchObserver.disposable;
        // Keeps the handle from mapper.b, so dispose also releases it.
        zg.b.q(seq, disposable);
    }

    public static final class SwitchObserver extends AtomicReference<wg.c_2>
            implements ug.b, wg.c_2, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;

        public final ug.b downstream;
        public final ug.a_2 source;
        public final zg.e_2 disposable;

        public SwitchObserver(ug.a_2 completable, ug.b downstream) {
            this.downstream = downstream;
            this.source = completable;
            this.disposable = new zg.e_2();
        }

        @Override
        public void onSubscribe(wg.c_2 d) {
            // Nothing is forwarded here; downstream already got this observer in b.
            zg.b.t(this, d);
        }

        @Override
        public void a() {
            downstream.a();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void run() {
            source.a(this);
        }

        /**
         * Releases both the upstream reference and the handle returned by mapper.b.
         */
        @Override
        public void dispose() {
            zg.b.k(this);
            zg.e_2 seq = this.disposable;
            zg.b.k(seq);
        }

        @Override
        public boolean l() {
            return zg.b.m(get());
        }
    }

}
