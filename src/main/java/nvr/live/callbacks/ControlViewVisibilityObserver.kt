/*
 * Shows the control panel that matches the orientation on true, and hides both panels on false.
 */
package nvr.live.callbacks

import android.view.View
import com.module.nvr.live.NvrLiveFragment
import com.blankj.utilcode.util.ScreenUtils

class ControlViewVisibilityObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val shouldDisplay = p1
        if (shouldDisplay) {
            // Only one panel is shown, and the other panel's visibility is left as it was.
            if (ScreenUtils.isLandscape()) {
                fragment.binding.rightPanel.visibility = View.VISIBLE
            } else {
                fragment.binding.leftPanel.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.leftPanel.visibility = View.GONE
            fragment.binding.rightPanel.visibility = View.GONE
        }
    }
}
