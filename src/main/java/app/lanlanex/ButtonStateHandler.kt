/*
 * Takes one enabled flag and applies it to the fragment's app-bar end text, which both changes
 * color and turns the text on or off.
 */
package app.lanlanex

import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

internal class ButtonStateHandler(private val fragment: DoorbellAudioSettingsFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.run {
            binding.appBar.endText.run {
                setTextColor(getToolbarTextColor(enabled))
                setEnabled(enabled)
            }
        }
    }
}
