package deviceutil

import com.module.device.R

/** Wi-Fi signal icon for a level of 0 (no signal) to 5 (full), in a dark variant for light backgrounds. */
object SignalUtils {

    @JvmStatic
    fun getSignalIcon(level: Int, dark: Boolean): Int = when (level.coerceIn(0, 5)) {
        0 -> if (dark) R.drawable.ic_wifi_0_dark else R.drawable.ic_wifi_0
        1 -> if (dark) R.drawable.ic_wifi_1_dark else R.drawable.ic_wifi_1
        2 -> if (dark) R.drawable.ic_wifi_2_dark else R.drawable.ic_wifi_2
        3 -> if (dark) R.drawable.ic_wifi_3_dark else R.drawable.ic_wifi_3
        4 -> if (dark) R.drawable.ic_wifi_4_dark else R.drawable.ic_wifi_4
        else -> if (dark) R.drawable.ic_wifi_5_dark else R.drawable.ic_wifi_5
    }
}
