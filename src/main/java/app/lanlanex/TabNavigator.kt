/*
 * Replaces the settings activity's frame_layout with the page for a tab index: 0 shows the
 * doorbell audio page and 1 the ringtone page.
 */
package app.lanlanex

import com.module.fenvatec.R
import com.module.fenvatec.functionsettings.doorbellaudiosettings.LanlaNexSettingsActivity
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.RingtoneFragment
import navigation.replaceFragment

internal class TabNavigator(private val activity: LanlaNexSettingsActivity) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Any other index does nothing, and each selection creates a new fragment instance.
        when (it) {
            0 -> activity.supportFragmentManager.replaceFragment(
                DoorbellAudioSettingsFragment(),
                R.id.frame_layout
            )
            1 -> activity.supportFragmentManager.replaceFragment(
                RingtoneFragment(),
                R.id.frame_layout
            )
        }
    }
}
