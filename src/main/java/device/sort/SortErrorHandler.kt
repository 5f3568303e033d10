/*
 * Logs a failed device sort with its full stack trace under the same tag.
 */
package device.sort

import com.tencent.mars.xlog.Log

object SortErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.printErrStackTrace(
            "DeviceSortViewModel",
            p1,
            "sortDevices #onError",
            *emptyArray<Any>()
        )
    }
}
