/*
 * Switches the accepted-device list between delete mode and normal mode when a Boolean arrives.
 * When it is true, it shows contentLayout, sets delete mode on every AcceptedDeviceNode and
 * disables listRefreshLayout. When it is false, it hides the layout, clears delete mode and the
 * check on each such node, unticks selectCheckBox and enables refresh again. Nothing happens
 * unless the fragment is visible and its adapter can be read.
 */
package app.device.callbacks

import android.view.View
import com.module.device.databinding.FragmentAcceptedDeviceBinding
import com.module.device.shared.ui.AcceptedDeviceFragment
import app.share.node.AcceptedDeviceNode

class AcceptedDeviceVisibilityObserver : (Boolean) -> Unit {

    val fragment: AcceptedDeviceFragment

    constructor(fragment: AcceptedDeviceFragment) {
        this.fragment = fragment
    }

    override fun invoke(visible: Boolean) {
        val mThis: AcceptedDeviceFragment = fragment
        // The adapter is set late and may not exist yet
        if (mThis.isVisible() && runCatching { mThis.adapter }.isSuccess) {
            if (visible) {
                (mThis.binding!! as FragmentAcceptedDeviceBinding).contentLayout
                    .setVisibility(View.VISIBLE)
                // Other node types in adapter.data keep their state.
                for (node in mThis.adapter.data) {
                    if (node is AcceptedDeviceNode) {
                        node.isDeleteMode = true
                    }
                }
                (mThis.binding!! as FragmentAcceptedDeviceBinding).listRefreshLayout.setEnabled(
                    false
                )
            } else {
                (mThis.binding!! as FragmentAcceptedDeviceBinding).contentLayout
                    .setVisibility(View.GONE)
                for (node in mThis.adapter.data) {
                    if (node is AcceptedDeviceNode) {
                        node.isDeleteMode = false
                        // Checks are cleared as well, so delete mode starts with nothing selected
                        // the next time it is entered.
                        node.isChecked = false
                    }
                }
                (mThis.binding!! as FragmentAcceptedDeviceBinding).selectCheckBox.setChecked(false)
                (mThis.binding!! as FragmentAcceptedDeviceBinding).listRefreshLayout.setEnabled(
                    true
                )
            }
            // Redraws all rows so the changed flags show.
            mThis.adapter.notifyDataSetChanged()
        }
    }
}
