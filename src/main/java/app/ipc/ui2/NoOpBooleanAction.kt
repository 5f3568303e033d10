package app.ipc.ui2


/** Explicit no-op callback for Boolean argument */
object NoOpBooleanAction : Function1<Boolean, Unit> {
    /**
     * The argument is ignored; this serves call sites that require a Boolean callback.
     */
    override fun invoke(p1: Boolean) {
        // intentionally empty, no state mutation
    }
}
