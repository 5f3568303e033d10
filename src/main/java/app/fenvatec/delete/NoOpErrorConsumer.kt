package app.fenvatec.delete

/**
 * Ignores the error it is given.
 */
internal object NoOpErrorConsumer : Function1<Throwable, Unit>{
    /**
     * Returns Unit for every throwable, so an error ends here and is never rethrown.
     */
    override fun invoke(p1: Throwable) = Unit
}
