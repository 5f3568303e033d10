/*
 * Callback that styles the app bar's end text from a flag, taking the color from textColorFor and
 * setting the enabled state to match.
 */
package app.vellenex

import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class RegionEntranceColorAction(
    val fragment: RegionEntranceFragment
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val target = fragment
        val remote = target.binding.appBar.endText
        remote.setTextColor(target.textColorFor(enabled))
        remote.setEnabled(enabled)
    }
}
