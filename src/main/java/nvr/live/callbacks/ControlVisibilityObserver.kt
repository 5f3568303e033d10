/*
 * Maps the flag to VISIBLE or GONE and applies it to the action layout in both the app bar and the
 * landscape title bar.
 */
package nvr.live.callbacks

import com.module.nvr.live.actionLayout

import android.view.View
import com.module.nvr.live.NvrLiveFragment

class ControlVisibilityObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val visible = p1
        val visibility = if (visible) View.VISIBLE else View.GONE
        fragment.binding.appBar.actionLayout.visibility = visibility
        fragment.binding.titleBarLand.actionLayout.visibility = visibility
    }
}
