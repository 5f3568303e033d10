/*
 * Handles each error from the attempts stream and decides whether the operation is tried again. An
 * error matched by errorFilter, or any error that arrives once the retries are used up, ends the
 * stream with that error. Otherwise a timer delays the retry. The count is kept in the shared
 * RetryWithDelay, so it carries over from one error to the next.
 */
package app.noop

import app.common.AppUtils
import network.DeviceHost
import com.tencent.mars.xlog.Log
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

class RetryErrorHandler(private val owner: RetryWithDelay) : (Throwable) -> Observable<*> {
    override fun invoke(error: Throwable): Observable<*> {
        // Errors matched by the filter are passed on without retrying
        val filter = owner.errorFilter
        if (filter != null && filter(error)) {
            val message = "skip retry error: $error"
            Log.e("RxRetryWithDelay", message)
            Log.e("RxRetryWithDelay", "skip retry error detectHotspotConnect: ${AppUtils.checkSocketConnection(80, DeviceHost.apHost())}")
            return Observable.error<Any>(error)
        }

        Log.e(
            "RxRetryWithDelay",
            "retryCount: ${owner.retryCount} error: ${error}"
        )
        Log.e(
            "RxRetryWithDelay",
            "retryCount detectHotspotConnect ${AppUtils.checkSocketConnection(80, DeviceHost.apHost())}"
        )
        // The count is raised before the check: with maxRetries 3, errors one to three each get a
        // delay, and the fourth error is passed on.
        owner.retryCount += 1
        return if (owner.retryCount <= owner.maxRetries) {
            // The timer's single emission after delayMillis is the signal to retry.
            Observable.timer(owner.delayMillis, TimeUnit.MILLISECONDS)
        } else {
            Observable.error<Any>(error)
        }
    }

}
