package app.device.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.module.device.R

/**
 * Battery level shown as a level type: 0 low (up to 20%), 1 to 5 the 35, 50, 65, 85 and 100%
 * steps, 6 charging. Each type has an icon, in a dark variant for light backgrounds, and a text
 * colour that is red only for a low battery.
 */
object BatteryStyleUtil {

    @JvmStatic
    fun getBatteryLevelType(level: Int, charging: Boolean): Int = when {
        charging -> 6
        level <= 20 -> 0
        level <= 35 -> 1
        level <= 50 -> 2
        level <= 65 -> 3
        level <= 85 -> 4
        else -> 5
    }

    @JvmStatic
    fun getBatteryIconRes(type: Int, dark: Boolean): Int = when (type) {
        0 -> if (dark) R.drawable.ic_battery_low_dark else R.drawable.ic_battery_low
        1 -> if (dark) R.drawable.ic_battery_35_dark else R.drawable.ic_battery_35
        2 -> if (dark) R.drawable.ic_battery_50_dark else R.drawable.ic_battery_50
        3 -> if (dark) R.drawable.ic_battery_65_dark else R.drawable.ic_battery_65
        4 -> if (dark) R.drawable.ic_battery_85_dark else R.drawable.ic_battery_85
        5 -> if (dark) R.drawable.ic_battery_100_dark else R.drawable.ic_battery_100
        else -> if (dark) R.drawable.ic_battery_charging_dark else R.drawable.ic_battery_charging
    }

    @JvmStatic
    fun getBatteryColor(type: Int, context: Context): Int =
        ContextCompat.getColor(context, if (type == 0) R.color.battery_low_color else R.color.battery_normal_color)
}
