package app.timesettings

import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class TextColorObserver(
    private val fragment: TimeSettingsFragment
) : (Boolean) -> Unit {
    /**
     * The title's text color and its enabled state follow the same flag.
     */
    override fun invoke(it: Boolean) {
        val binding = fragment.binding
        binding.appbar.titleView.setTextColor(fragment.getToolbarTextColor(it))
        binding.appbar.titleView.setEnabled(it)
    }
}
