package app.noop

import app.rx.k_2
import yg.d_2

class RetryWithDelay(
    val maxRetries: Int,
    val delayMillis: Long
) : d_2<k_2<*>, k_2<*>> {
    /**
     * Stays null here, so every error goes through the counting path.
     */
    val errorFilter: ((Throwable) -> Boolean)? = null
    /**
     * Shared by every error handled through this instance.
     */
    var retryCount = 0

    override fun apply(attempts: k_2<*>): k_2<*> {
      return  attempts.g(RetryErrorHandler(this))
    }
}
