package app.noop;

import yg.a_2;

// Action that does nothing when run.
public final class NoOpRunnable implements a_2 {
    /**
     * Satisfies yg.a_2 where an action is required but nothing should happen.
     */
    @Override
    public final void run() {
    }
}
