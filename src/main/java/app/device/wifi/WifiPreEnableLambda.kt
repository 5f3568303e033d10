/*
 * Reacts to a Boolean outcome on the pre-configuration fragment. On success it navigates to setup,
 * and in both cases it re-enables the Next button.
 */
package app.device.wifi

import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment

class WifiPreEnableLambda(private val fragment: WifiConfigurationPreFragment) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            fragment.navigateWithAnim(R.id.action_WifiConfigurationPre_to_WifiConfigurationSetup)
            fragment.binding.btnNext.isEnabled = true
        } else {
            // The failure toast appears only below Android 10 (API 29). On Q and later, a failure
            // only re-enables the button.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ToastUtils.showShort(R.string.add_device_connect_ap_fail)
            }
            fragment.binding.btnNext.isEnabled = true
        }
    }
}
