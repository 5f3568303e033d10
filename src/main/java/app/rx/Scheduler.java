/*
 * Base for schedulers built on Worker2. scheduleDirect and schedulePeriodicallyDirect create a
 * fresh worker for each call and return a wrapper whose disposal disposes that worker. Worker2
 * builds periodic runs from its one-shot scheduleDelayed: each PeriodicTask run reschedules itself
 * and keeps a fixed timetable, rebasing it when the clock jumps beyond DRIFT_TOLERANCE. Time comes
 * from System.currentTimeMillis. ScheduledRunnable disposes its worker once the task ends, and on
 * an ExecutorWorker's own thread it shuts the executor down directly.
 */
package app.rx;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.rx.schedulers.ExecutorWorker;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import hh.PeriodicObservable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Allowed clock jump for periodic tasks, in nanoseconds. It comes from the system property
     * rx2.scheduler.drift-tolerance, in minutes with a default of 15, so the default is
     * 900,000,000,000 ns.
     */
    public static final long DRIFT_TOLERANCE;
    static {
        long drift = Long.getLong("rx2.scheduler.drift-tolerance", 15);
        DRIFT_TOLERANCE = TimeUnit.MINUTES.toNanos(drift);
    }

    public abstract Worker2 createWorker();

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // A new worker is created per call, and the returned ScheduledRunnable disposes it after
        // the task has run.
        final Worker2 w = createWorker();

        // Lets a registered RxJavaPlugins schedule handler wrap or replace the task before it is
        // queued.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable task = new ScheduledRunnable(run, w);

        w.scheduleDelayed(task, delay, unit);

        // The wrapper is returned rather than scheduleDelayed's result, so disposing it disposes
        // the whole worker.
        return task;
    }

    public Disposable schedulePeriodicallyDirect(PeriodicObservable.Task action, long initialDelay, long period, TimeUnit unit) {
        final Worker2 w = createWorker();

        // The wrapper skips runs once disposed and disposes the worker on failure or disposal.
        final DisposableRunnable decoratedRun = new DisposableRunnable(action, w);

        Disposable d = w.schedulePeriodically(decoratedRun, initialDelay, period, unit);
        // When the worker answers with EmptyDisposable, that shared instance is returned as is
        // instead of the wrapper.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }
        return decoratedRun;
    }

    public static abstract class Worker2 implements Disposable {
        public abstract Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);
        public Disposable schedule(Runnable run) {
            return scheduleDelayed(run, 0, TimeUnit.NANOSECONDS);
        }

        public final Disposable schedulePeriodically(Runnable run, long initialDelay,
                                                  long period, TimeUnit unit) {
            final SequentialDisposable first = new SequentialDisposable();

            // first will hold the first run's handle. sd starts out holding first, and each rerun
            // replaces sd's content, so disposing sd reaches whichever run is pending.
            final SequentialDisposable sd = new SequentialDisposable(first);

            final long periodInNanoseconds = unit.toNanos(period);
            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Absolute target of the first run; each later target is this plus count periods.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            Disposable d = scheduleDelayed(new PeriodicTask(firstStartInNanoseconds, run, firstNowNanoseconds,
                    sd, periodInNanoseconds), initialDelay, unit);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }
            // first receives the handle only after scheduleDelayed has returned one.
            DisposableHelper.replace(first, d);

            return sd;
        }
        /**
         * Resolution is milliseconds only: for example, 1,500 ms gives 1,500,000,000 ns.
         * Wall-clock time can jump, which the drift check in PeriodicTask allows for.
         */
        public static long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
        public final class PeriodicTask implements Runnable {
            public final Runnable task;
            public final SequentialDisposable periodicSequence;
            public final long periodNanos;
            /**
             * Clock reading at the previous run, or at scheduling time before the first run; it is
             * compared with now to detect clock jumps.
             */
            public long lastRunNanos;
            /**
             * Base of the timetable: the next target is this value plus count times periodNanos.
             */
            public long scheduledOffsetNanos;
            /**
             * Number of runs so far; it is incremented before each next target is computed.
             */
            public long count;
            public PeriodicTask(long firstStartInNanos, Runnable task, long firstNowNanos,
                         SequentialDisposable sequentialDisposable, long periodNanos) {
                this.task = task;
                this.periodicSequence = sequentialDisposable;
                this.periodNanos = periodNanos;
                this.lastRunNanos = firstNowNanos;
                this.scheduledOffsetNanos = firstStartInNanos;
            }

            @Override
            public final void run() {
                // The task runs before the disposed check, so disposing during a run stops later
                // runs but not this one. If the task throws, the exception escapes before
                // rescheduling and the series ends.
                task.run();
                if (!periodicSequence.isDisposed()) {
                    TimeUnit unit = TimeUnit.NANOSECONDS;

                    final long nowNanoseconds = now(unit);
                    long nextTick;

                    // Within the drift tolerance the fixed schedule is kept, otherwise it is rebased on the current time.
                    if (nowNanoseconds + DRIFT_TOLERANCE >= lastRunNanos
                            && nowNanoseconds < lastRunNanos + periodNanos + DRIFT_TOLERANCE) {
                        // Example: with offset 1,000 ns and period 100 ns, after the third run
                        // count becomes 3 and the target is 1,300, however late this run fired.
                        nextTick = scheduledOffsetNanos + (++count * periodNanos);
                    } else {
                        nextTick = nowNanoseconds + periodNanos;
                        // Example: now 5,000, period 100, count becoming 4 gives a target of 5,100
                        // and an offset of 4,700. Then 4,700 + 4 × 100 = 5,100, so the
                        // in-tolerance formula stays correct for later runs.
                        scheduledOffsetNanos = nextTick - (++count * periodNanos);
                    }
                    lastRunNanos = nowNanoseconds;
                    // This can be negative when a run overshot the next target.
                    long delay = nextTick - nowNanoseconds;

                    // The new pending run's handle goes into periodicSequence, so disposing it
                    // reaches that run.
                    DisposableHelper.replace(periodicSequence, scheduleDelayed(this, delay, unit));
                }
            }
        }
    }
    /**
     * Periodic-run wrapper: runs are skipped once it is disposed, and a non-fatal failure disposes
     * the worker before it is rethrown.
     */
    public static final class DisposableRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker2 worker;

        /**
         * The field is volatile, so a dispose on another thread is seen by the next run.
         */
        public volatile boolean disposed;

        public DisposableRunnable(PeriodicObservable.Task task, Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public final void run() {
            if (!disposed) {
                try {
                    task.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    worker.dispose();
                    // wrapOrThrow rethrows Errors as they are and returns RuntimeExceptions
                    // unchanged; checked exceptions come back wrapped in a RuntimeException.
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }

        @Override
        public final void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }
    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker2 worker;

        /**
         * This is set only while run executes, so dispose can tell whether it was called from the
         * task's own thread.
         */
        public Thread runnerThread;

        public ScheduledRunnable(Runnable task, Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public final void run() {
            runnerThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                // Disposing in finally frees the worker whether the task returns or throws.
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public final void dispose() {
            // On its own thread with an ExecutorWorker, this shuts the executor down instead of
            // calling worker.dispose; shutdown does not interrupt the task still running.
            if (runnerThread == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ExecutorWorker ew = (ExecutorWorker) worker;
                // The disposed check makes repeat calls do nothing.
                if (!ew.disposed) {
                    ew.disposed = true;
                    ew.executor.shutdown();
                }
                return;
            }
            worker.dispose();
        }

        @Override
        public final boolean isDisposed() {
            // Reports the worker's state; no separate flag of its own is kept.
            return worker.isDisposed();
        }
    }
}
