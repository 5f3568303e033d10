/*
 * Opens the time zone selection screen and passes the current city name under "cityName". The
 * incoming Boolean is not used, and timeSettingsData must be non-null or the !! operator throws.
 */
package app.timesettings

import android.os.Bundle
import com.module.fenvatec.R
import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class TimeZoneSelector(
    private val fragment: TimeSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val bundle = Bundle().apply {
            putString("cityName", fragment.viewModel.state.timeSettingsData!!.cityName)
        }
        fragment.navigate(R.id.call_to_select_time_zone, bundle)
    }
}
