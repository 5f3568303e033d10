package app.noop;


// Action that does nothing when run.
public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Satisfies io.reactivex.rxjava3.functions.Action where an action is required but nothing should happen.
     */
    @Override
    public final void run() {
    }
}
