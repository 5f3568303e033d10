package app.wifisetting

import android.view.View
import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment

/**
 * Click listener for the Wi-Fi setting fragment.
 *
 * @param action 0 saves the settings, any other value closes the activity
 */
internal class WifiSettingClickListener(
    private val fragment: WifiSettingFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every action other than 0, negative values included, finishes the host activity. The
        // clicked view is never read.
        when (action) {
            0 -> {
                fragment.saveWifiSettings()
            }
            else -> {
                // requireActivity throws if the fragment is detached when the click arrives.
                fragment.requireActivity().finish()
            }
        }
    }
}
