/*
 * Reacts to the save result: when hasValue() is true it shows a success toast and makes the
 * current channel and motion data the new baseline in the shared state before refreshing the
 * changed state; an Error shows a failure toast.
 */
package app.motiondetection

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.bean.MotionDetectionData
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.hasValue

internal class SaveEventHandler(
    private val fragment: MotionDetectionFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.d("MotionDetectionFragment", "saveEvent: $resource")
        if (resource.hasValue()) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val state = fragment.viewModel.state
            state.channelData?.let {
                // Gson round-trips give deep copies, so later edits do not touch the baseline;
                // nothing is refreshed when channelData is null.
                state.originalChannelData = Gson().fromJson(
                    Gson().toJson(it),
                    MotionDetectionData.ChannelBean::class.java,
                ) as MotionDetectionData.ChannelBean
                state.originalMotionData = Gson().fromJson(
                    Gson().toJson(state.motionData),
                    MotionDetectionData::class.java,
                ) as MotionDetectionData
                state.updateChangedState()
            }
        }
        if (resource is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
