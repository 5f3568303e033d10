package app.device.wifi

import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * A dialog button that, besides closing its dialog, does nothing - except kind 0, the
 * "Wi-Fi settings" button of the Wi-Fi-off dialog, which opens the system Wi-Fi settings, and
 * kind 1, the "location settings" button of the location-off dialog.
 */
class DialogNoopListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0 && v != null) {
            v.context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        if (kind == 1 && v != null) {
            v.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
