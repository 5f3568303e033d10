/*
 * Enables the top bar's end text only while there are unsaved edits, and takes its colour from the
 * fragment for that state.
 */
package app.nightvision

import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment

class ButtonStateHandler(private val fragment: NightVisionFragment) : (Boolean) -> Unit {
    override fun invoke(isDirty: Boolean) {
        fragment.mBinding.nightVisionTopBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(isDirty))
            isEnabled = isDirty
        }
    }
}
