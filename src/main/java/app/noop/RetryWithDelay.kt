/*
 * Retry handler that sends each error notification through RetryErrorHandler, which reads the
 * limits and updates the retryCount of this instance.
 */
package app.noop

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RetryWithDelay(
    val maxRetries: Int,
    val delayMillis: Long
) : Function<Observable<*>, Observable<*>> {
    val errorFilter: ((Throwable) -> Boolean)? = null
    var retryCount = 0

    override fun apply(attempts: Observable<*>): Observable<*> {
      // The cast assumes the attempts stream emits Throwables.
      return  (attempts as Observable<Throwable>).flatMap(RetryErrorHandler(this))
    }
}
