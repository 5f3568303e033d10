/*
 * Updates the toolbar title from a boolean: the text colour comes from the fragment's
 * getToolbarTextColor, and the title is enabled only when the value is true.
 */
package fenvatec.ledstatus.ui

import com.module.fenvatec.general.ledstatus.LedStatusFragment

class LedStatusTextColorHandler(
    fragment: LedStatusFragment,
) : (Boolean) -> Unit {

    private val fragment: LedStatusFragment = fragment

    override fun invoke(p1: Boolean) {
        fragment.binding.appBar.titleView.apply {
            setTextColor(fragment.getToolbarTextColor(p1))
            isEnabled = p1
        }
    }
}
