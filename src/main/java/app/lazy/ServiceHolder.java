/*
 * Builds four process-wide schedulers: a single-thread one, a computation pool, an I/O pool and
 * one that starts a new thread per task. Each scheduler is passed to SchedulerHooks.initScheduler
 * as a Callable rather than as an instance. Each Callable reads the INSTANCE of its own nested
 * singleton class, so that scheduler is constructed only when its Callable is first called.
 */
package app.lazy;

import app.plugins.SchedulerHooks;
import app.rx.Scheduler;
import app.scheduler.ComputationPoolScheduler;
import app.scheduler.IoPoolScheduler;
import app.scheduler.NewThreadPerTaskScheduler;
import app.scheduler.SingleThreadScheduler;

import java.util.concurrent.Callable;

/**
 * Schedulers whose instances are created lazily through holder classes.
 */
public final class ServiceHolder {

    /**
     * Java initializes FirstSingleton only on first access to INSTANCE, so the
     * SingleThreadScheduler is not constructed until FirstCallable.call() runs.
     */
    public final static Scheduler firstHolder = SchedulerHooks.initScheduler(new FirstCallable());

    public static final class FirstCallable implements Callable<SingleThreadScheduler> {
        @Override
        public SingleThreadScheduler call() {
            // Every call returns the same instance, because INSTANCE is a static final field that
            // is set once.
            return FirstSingleton.INSTANCE;
        }
    }

    public static final class FirstSingleton {
        public final static SingleThreadScheduler INSTANCE = new SingleThreadScheduler();
    }

    /**
     * Same holder pattern as firstHolder, applied to the computation pool.
     */
    public final static Scheduler secondHolder = SchedulerHooks.initScheduler(new SecondCallable());

    public static final class SecondCallable implements Callable<ComputationPoolScheduler> {
        @Override
        public ComputationPoolScheduler call() {
            return SecondSingleton.INSTANCE;
        }
    }

    public static final class SecondSingleton {
        public final static ComputationPoolScheduler INSTANCE = new ComputationPoolScheduler();
    }

    /**
     * Same holder pattern, applied to the I/O pool.
     */
    public final static Scheduler thirdHolder = SchedulerHooks.initScheduler(new ThirdCallable());

    public static final class ThirdCallable implements Callable<IoPoolScheduler> {
        @Override
        public IoPoolScheduler call() {
            return ThirdSingleton.INSTANCE;
        }
    }

    public static final class ThirdSingleton {
        public final static IoPoolScheduler INSTANCE = new IoPoolScheduler();
    }

    /**
     * Same holder pattern, applied to the scheduler that starts a new thread per task.
     */
    public static final Scheduler fourthHolder = SchedulerHooks.initScheduler(new FourthCallable());

    public static final class FourthCallable implements Callable<NewThreadPerTaskScheduler> {
        @Override
        public NewThreadPerTaskScheduler call() {
            return FourthSingleton.INSTANCE;
        }
    }

    public static final class FourthSingleton {
        public final static NewThreadPerTaskScheduler INSTANCE = new NewThreadPerTaskScheduler();
    }
}
