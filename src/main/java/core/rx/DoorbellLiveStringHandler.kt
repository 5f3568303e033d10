/*
 * On each invocation, updates code protection for the device alias, marking it protected exactly
 * when the device config is not enabled.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.module.basicfunction.BaseActViewModel

class DoorbellLiveStringHandler(
    val fragment: DoorbellLiveFragment
) : (String) -> Unit {

    override fun invoke(id: String) {
        val deviceUid = fragment.getDoorbellViewModel().deviceInfo.deviceAlias
        val deviceConfig = fragment.getDoorbellViewModel().deviceConfig
        // The flag is inverted: enabled true gives false, and enabled false gives true.
        val isCodeProtected = !deviceConfig.enabled
        BaseActViewModel.updateCodeProtection(deviceUid, isCodeProtected)
    }
}
