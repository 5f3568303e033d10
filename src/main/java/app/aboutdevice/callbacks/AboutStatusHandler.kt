/*
 * Takes an array of DeviceStatusInfo and keeps the entries whose did equals the fragment's
 * deviceId. The first match then decides whether the upgrade indicator in the fragment's binding
 * is shown or hidden. An upgradeGrade of 1 or 2 counts as an update, so grade 2 shows it, while 0
 * or 3 hide it.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutdevice.AboutFragment
import com.tencent.mars.xlog.Log

class AboutStatusHandler(private val fragment: AboutFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val deviceArray = param as Array<DeviceStatusInfo>
        val filteredList = mutableListOf<DeviceStatusInfo>()
        var idx = 0
        val count = deviceArray.size
        while (idx < count) {
            val deviceInfo = deviceArray[idx]
            if (deviceInfo.did == fragment.deviceId) filteredList.add(deviceInfo)
            idx++
        }
        var hasUpdate = false
        if (filteredList.isNotEmpty()) {
            val targetDevice = filteredList[0]
            // If status is null, hasUpdate stays false, so the indicator is hidden and no debug
            // line is logged.
            targetDevice.status?.let { status ->
                hasUpdate = status.upgradeGrade in 1..2
                val debugInfo = "did: ${targetDevice.did}, devUpgrade: $hasUpdate"
                Log.d("AboutFragment", debugInfo)
            }
            // Shows the indicator when an update exists and hides it otherwise.
            if (hasUpdate) {
                fragment.binding.upgradeTap.visibility = View.VISIBLE
            } else {
                fragment.binding.upgradeTap.visibility = View.GONE
            }
        } else {
            // With no matching device, the indicator keeps whatever visibility it already had.
            Log.i("AboutFragment", "about device filter dev list is empty!!!")
        }
        return Unit
    }
}
