/*
 * Checked-change listener shared by two screens, chosen by kind: 0 is the share-users select-all
 * switch, and any other value is the motion-detection switch. Both branches act only when the
 * button is pressed, so checked changes made in code do nothing. For share users, it sets the
 * share button and every user row to the switch's state. For motion detection, it reloads the
 * mutual-exclusion list from settings and then either applies the change directly or shows an
 * exclusion dialog.
 */
package app.device.callbacks

import android.annotation.SuppressLint
import android.widget.CompoundButton
import app.motiondetection.MotionSwitchListener
import app.share.items.ShareUsersItem
import com.module.device.shared.ui.ShareUsersFragment
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.obrora.uikit.base.UIBaseFragment

@SuppressLint("NotifyDataSetChanged")
class ShareCheckedChangeListener(
    private val fragment: UIBaseFragment,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = fragment as ShareUsersFragment
                // Without this guard, setting the switch in code would also change every row.
                if (button.isPressed) {
                    fragment.setShareButtonEnabled(isChecked)

                    fragment.adapter.data.forEach {
                        (it as ShareUsersItem).isChecked = isChecked
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fragment = this.fragment as MotionDetectionFragment
                if (button.isPressed) {
                    // The list is rebuilt from the current settings on every press, so it never
                    // keeps entries from an earlier press.
                    fragment.exclusionList.apply {
                        clear()
                        fragment.viewModel.settings.channelData?.mutualExclusionList?.let {
                            addAll(it)
                        }
                    }
                    // Turning motion off never conflicts with anything. Turning it on goes to the
                    // dialog only when exclusions exist: with exclusions ["PIR"], on opens the
                    // dialog, while off is applied at once.
                    if (fragment.exclusionList.isEmpty() || !isChecked) {
                        fragment.refreshMotionViews(isChecked)
                        val settings = fragment.viewModel.settings
                        val channelData = settings.channelData
                        // Settings are flagged as changed only when the stored value actually
                        // differs. When channelData is null, only the views are refreshed.
                        if (channelData != null && channelData.motionEnable != isChecked) {
                            channelData.motionEnable = isChecked
                            settings.onDataChanged()
                        }
                    } else {
                        // The pressed button and the fragment are handed to MotionSwitchListener
                        // to act on the user's choice in the dialog.
                        fragment.showMutualExclusionDialog(
                            "Motion",
                            fragment.exclusionList,
                            MotionSwitchListener(button, fragment)
                        )
                    }
                }
            }
        }
    }
}
