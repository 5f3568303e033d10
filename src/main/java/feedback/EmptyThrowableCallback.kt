/*
 * A Throwable handler that ignores every error it receives.
 */
package feedback

object EmptyThrowableCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
