/*
 * Logs a failed device-list load with its full stack trace under the DeviceSortViewModel tag.
 */
package device.sort

import com.tencent.mars.xlog.Log

object DeviceListErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.printErrStackTrace(
            "DeviceSortViewModel",
            p1,
            "getAllDevices #onError",
            *emptyArray<Any>()
        )
    }
}
