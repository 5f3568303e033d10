package app.nightvision

import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment

/**
 * Asks the fragment to refresh LED visibility each time a true value arrives; false is ignored.
 */
class SettingsLoadHandler(private val fragment: NightVisionFragment) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            fragment.updateLedVisibility()
        }
    }
}
