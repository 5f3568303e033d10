package location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtils {
    /** Whether location services are switched on (Wi-Fi scan results need them). */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
