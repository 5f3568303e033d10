/*
 * Handles check changes for two screens picked by type: 0 is a select-all switch on the
 * unaccepted-device list, and any other value is the line-crossing enable switch. Each branch acts
 * only while the button is pressed, so state set from code is ignored. Each branch also casts the
 * fragment to the screen the type implies, so a mismatched pair throws ClassCastException.
 */
package app.device.callbacks

import android.widget.CompoundButton
import com.module.device.shared.ui.UnacceptedDeviceFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.obrora.uikit.base.UIBaseFragment
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import app.elbero.observers.LcdEnableChangeListener

class CheckChangeListener(private val fragment: UIBaseFragment, private val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                fragment as UnacceptedDeviceFragment
                fragment.apply {
                    if (buttonView.isPressed) {
                        // Applies the new state to every NVR node, each of its channel children
                        // and every single-device node; other node types are left as they are.
                        adapter.data.forEach {
                            if (it is ShareNvrNode) {
                                it.isChecked = isChecked
                                it.childNode?.forEach { cit ->
                                    cit as ShareChannelNode
                                    cit.isChecked = isChecked
                                }
                            } else if (it is ShareSingleDeviceNode) {
                                it.isChecked = isChecked
                            }
                        }
                        adapter.notifyDataSetChanged()
                        updateButtonState()
                    }
                }
            }
            else -> {
                fragment as LineCrossingFragment
                if (buttonView.isPressed) {
                    fragment.run {
                        // Rebuilt from the channel on each press so it matches the current
                        // repository data; it stays empty when the channel or its list is null.
                        exclusionList.clear()
                        viewModel.repository.channel?.mutualExclusionList?.let { eList ->
                            exclusionList.addAll(eList)
                        }

                        // Only turning the switch on is checked against the exclusion list; that
                        // path hands the button and fragment to LcdEnableChangeListener instead of
                        // writing the state here.
                        if (exclusionList.isNotEmpty() && isChecked) {
                            checkMutualExclusion(
                                "LCD",
                                exclusionList,
                                LcdEnableChangeListener(buttonView, this)
                            )
                        } else {
                            updateLcdState(isChecked)
                            val repository = this.viewModel.repository
                            repository.channel?.let {
                                // Writes and calls updateCheckedState only when the stored value
                                // differs, so a repeated value leaves the repository untouched.
                                if (it.lcdEnable != isChecked) {
                                    it.lcdEnable = isChecked
                                    repository.updateCheckedState()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
