/*
 * Reacts to the motion switch changing by updating the button and content, then writing the new
 * flag into the channel data and recomputing the changed state only when the stored value actually
 * differs.
 */
package app.motiondetection

import android.widget.CompoundButton
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment

class MotionSwitchListener(
    private val button: CompoundButton, private val fragment: MotionDetectionFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        button.isChecked = enabled
        fragment.setContentVisible(enabled)
        val data = fragment.viewModel.repository.channelData
        // Skipping an equal value keeps echoes from programmatic isChecked updates from
        // recomputing state needlessly.
        if (data != null && data.motionEnable != enabled) {
            data.motionEnable = enabled
            fragment.viewModel.repository.updateChangedState()
        }
    }
}
