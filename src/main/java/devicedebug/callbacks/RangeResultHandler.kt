/*
 * Publishes loaded range data or the failure message to the repository; unlike
 * DebugDataResultHandler it leaves the loading flag alone.
 */
package devicedebug.callbacks

import com.module.fenvatec.bean.DeviceDebugRangeData
import app.bean.Event
import app.result2.Resource

internal class RangeResultHandler(
    private val repository: DeviceDebugRepository
) : (Resource<DeviceDebugRangeData>) -> Unit {
    override fun invoke(it: Resource<DeviceDebugRangeData>) {
        if (it is Resource.Success) {
            repository.rangeData.value = Event(it.data)
        } else {
            // Any non-Success Resource must be Error or this cast fails.
            val error = it as Resource.Error
            repository.errorMessage.value = Event(error.exception.message ?: "")
        }
    }
}
