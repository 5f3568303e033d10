/*
 * Ties the app bar's end text to the changed state: its color comes from getToolbarTextColor and
 * it is enabled only while the state is true.
 */
package app.prompt

import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment

class SwitchTextColorBinder(
    private val fragment: PromptVolumeFragment
) : (Boolean) -> Unit {
    override fun invoke(isChanged: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(isChanged))
            isEnabled = isChanged
        }
    }
}
