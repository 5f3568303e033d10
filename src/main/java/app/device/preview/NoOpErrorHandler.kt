/*
 * Error callback that ignores every Throwable, with no logging and no state change.
 */
package app.device.preview

object NoOpErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
