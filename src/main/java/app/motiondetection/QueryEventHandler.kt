package app.motiondetection

import android.view.View
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.bean.MotionDetectionData
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.hasValue

internal class QueryEventHandler(
    private val fragment: MotionDetectionFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.d("MotionDetectionFragment", "queryEvent: $resource")
        // The cast to Resource.Success relies on hasValue implying success. The content is shown
        // before the channel update. Loading is dismissed on both success and failure.
        if (resource.hasValue()) {
            fragment.binding.tint.visibility = View.VISIBLE
            fragment.viewModel.buildSettingItems(
                (resource as Resource.Success<*>).data as MotionDetectionData.ChannelBean
            )
            fragment.dismissLoading()
        } else {
            fragment.dismissLoading()
            fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
        }
    }
}
