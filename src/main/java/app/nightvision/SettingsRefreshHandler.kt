package app.nightvision

import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment

/**
 * Asks the fragment to refresh mode visibility each time a true value arrives; false is ignored.
 */
class SettingsRefreshHandler(private val fragment: NightVisionFragment) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            fragment.updateModeVisibility()
        }
    }
}
