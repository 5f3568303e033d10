/*
 * Updates the toolbar's save text from the unsaved-changes flag, setting both its colour and
 * whether it is enabled.
 */
package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

internal class StatusTextObserver(
    private val fragment: RecordingFragment
) : (Boolean) -> Unit {
    override fun invoke(hasUnsaved: Boolean) {
        val saveText = fragment.binding.appBar.endText
        saveText.setTextColor(fragment.getToolbarTextColor(hasUnsaved))
        // Saving is possible only while there are unsaved changes.
        saveText.isEnabled = hasUnsaved
    }
}
