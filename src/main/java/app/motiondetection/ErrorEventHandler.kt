/*
 * Reacts to an error Resource from the motion detection screen by logging it, hiding the loading
 * indicator and showing the fragment's loading-failed layout.
 */
package app.motiondetection

import android.view.View
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource

internal class ErrorEventHandler(
    private val fragment: MotionDetectionFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.d("MotionDetectionFragment", "errorEvent: $resource")
        fragment.dismissLoading()
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
    }
}
