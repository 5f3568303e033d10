package app.timesettings

import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class TextColorObserver(
    private val fragment: TimeSettingsFragment
) : (Boolean) -> Unit {
    /**
     * The save text's color and its enabled state follow the same flag.
     */
    override fun invoke(it: Boolean) {
        val binding = fragment.binding
        binding.appBar.endText.setTextColor(fragment.getToolbarTextColor(it))
        binding.appBar.endText.setEnabled(it)
    }
}
