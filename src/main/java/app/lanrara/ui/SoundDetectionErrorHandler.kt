/*
 * Handles a failed load on the sound detection screen. It hides the loading indicator, logs the
 * resource, and then shows the view stub from the fragment's binding.
 */
package app.lanrara.ui

import android.view.View
import app.result2.Resource
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.tencent.mars.xlog.Log

class SoundDetectionErrorHandler(
    private val fragment: SoundDetectionFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.dismissLoading()
        Log.d(
            "LanraRaFragment",
            "errorEvent: $resource"
        )
        fragment.binding.viewStub.setVisibility(View.VISIBLE)
    }
}
