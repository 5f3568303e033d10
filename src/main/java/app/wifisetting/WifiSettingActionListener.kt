/*
 * Click listener for the Wi-Fi setting fragment: action 0 loads the Wi-Fi range, and any other
 * value finishes the hosting activity.
 */
package app.wifisetting

import android.view.View
import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment

internal class WifiSettingActionListener(
    private val fragment: WifiSettingFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.loadWifiRange()
            else -> fragment.requireActivity().finish()
        }
    }
}
