/*
 * Keeps the toolbar's end text colour and its enabled state in step with the given flag.
 */
package app.motiondetection

import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment

class MotionTextColorUpdater(private val fragment: MotionDetectionFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(isChecked))
            isEnabled = isChecked
        }
    }
}
