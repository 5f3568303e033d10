package settingsactions

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.ActivityUtils

/** A dialog button that opens a system settings page: kind 1 the Wi-Fi settings. */
class SettingsButtonListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> ActivityUtils.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
}
