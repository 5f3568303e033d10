/*
 * Turns a failed add-device request into an error dialog on the pre-configuration fragment, and
 * logs the failure.
 */
package app.device.wifi

import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.tencent.mars.xlog.Log

class AddDeviceErrorLambda(private val fragment: WifiConfigurationPreFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable is RequestFailedException) {
            Log.e("WifiConfigurationPreFragment", "addDevice RequestFailed ${throwable.code}")
            // Only the code e_cloud_id_existed shows the already-exists title. Any other request
            // failure code, and any throwable that is not a RequestFailedException, falls back to
            // the device-id failure message.
            if (throwable.code == "e_cloud_id_existed") {
                fragment.showErrorDialog(R.string.add_device_device_already_exist_title)
            } else {
                fragment.showErrorDialog(R.string.add_device_get_device_id_failed)
            }
        } else {
            fragment.showErrorDialog(R.string.add_device_get_device_id_failed)
            Log.e("WifiConfigurationPreFragment", "addDevice$throwable")
        }
    }
}
