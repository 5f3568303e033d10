package app.device.callbacks

/**
 * Swallows every error; nothing is logged or rethrown.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are deliberately ignored
    }
}
