/*
 * Hides the Wi-Fi setting fragment's title text when 5G is supported, and shows it otherwise.
 */
package app.wifisetting

import android.view.View
import com.module.fenvatec.databinding.FragmentWifiSettingBinding
import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment

internal class Support5GVisibilityUpdater(
    private val fragment: WifiSettingFragment
) : (Boolean) -> Unit {

    override fun invoke(isSupport5G: Boolean) {
        if (isSupport5G) {
            (fragment.binding!! as FragmentWifiSettingBinding).titleText.setVisibility(View.GONE)
            return
        } else {
            (fragment.binding!! as FragmentWifiSettingBinding).titleText.setVisibility(View.VISIBLE)
        }
    }
}
