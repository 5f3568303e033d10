/*
 * Mirrors a checked flag onto the fragment's motion switch and content visibility, without
 * touching the channel data.
 */
package app.motiondetection

import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment

class MotionCheckboxBinder(private val fragment: MotionDetectionFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.switchMotionDetection.isChecked = isChecked
        fragment.setContentVisible(isChecked)
    }
}
