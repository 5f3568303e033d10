/*
 * Deletes a device by collecting the watchNchDevices flow: an error dismisses the loading state
 * and logs, and each emitted value calls deleteDeviceAndFinish with deviceId.
 */
package app.fenvatec.delete

import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import kotlinx.coroutines.flow.catch

class DelDeviceSuspendLambda(
    private val devices: List<HashMap<String, List<Int>>>,
    private val fragment: RemoteSettingFragment,
    private val deviceId: String,
) {
    suspend fun run() {
        // The !! throws NullPointerException when CoreManager.instance is null.
        CoreManager.instance!!.apiService
            .watchNchDevices(devices)
            .catch {
                fragment.dismissLoading()
                Log.e(fragment.TAG, "Delete Device Failed")
            }
            .collect {
                fragment.deleteDeviceAndFinish(deviceId)
            }
    }
}
