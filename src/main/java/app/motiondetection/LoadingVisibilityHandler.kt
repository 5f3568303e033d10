/*
 * Maps a loading flag onto the fragment: true shows its loading indicator, false dismisses it.
 */
package app.motiondetection

import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment

internal class LoadingVisibilityHandler(
    private val fragment: MotionDetectionFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
