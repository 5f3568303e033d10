/*
 * Runs one of two actions chosen by type. Type 0 logs a Device's expand mode, and any other type
 * dismisses loading on a WifiSettingFragment. content is cast to match the type, so a mismatched
 * pair throws.
 */
package app.devicelist

import app.device.db.Device
import io.reactivex.rxjava3.functions.Action
import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.tencent.mars.xlog.Log

class FragmentRunnable(val type: Int, val content: Any?) : Action {

    override fun run() {
        when (type) {
            0 -> {
                val device = content as Device
                Log.d("DeviceListFragment", "updateDevice expand: ${device.expandMode}")

            }
            else -> {
                val fragment = content as WifiSettingFragment
                fragment.dismissLoading()

            }
        }
    }
}
