package app.cytenia

import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment

internal class ColorStateObserver(
    private val fragment: AudioSettingsFragment,
) : Function1<Boolean, Unit> {
    /**
     * Color and enabled state follow the same flag (the page's data changed), so Save never looks
     * enabled while disabled.
     */
    override fun invoke(it: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(it))
            isEnabled = it
        }
    }
}
