/*
 * Handles the outcome of saving the motion rect. It always hides loading first. On success it
 * shows a toast, commits the pending rect to the channel, rebuilds the pending copy and refreshes
 * the changed flag. On error it shows a failure toast.
 */
package motiondetection.activityzone

import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 保存动检区域设置结果的回调处理器。 */
class SaveResultHandler(private val fragment: ActivityZoneFragment) :
Function1<Resource<EmptyData>, Unit> {
    override fun invoke(resource: Resource<EmptyData>) {
        fragment.dismissLoading()
        if (AppUtils.hasValue(resource)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            fragment.viewModel.run {
                // Commits the pending list to the channel by reference. The copy below is what
                // keeps the two lists apart afterwards.
                pendingRect?.list?.let {
                    repository.channel?.motionRect = it
                }
                repository.currentMotionRect()?.let {
                    // 通过 JSON 往返生成一份独立的副本
                    val json = Gson().toJson(ActivityZoneData(it))
                    pendingRect = Gson().fromJson(json, ActivityZoneData::class.java)
                }
                // Recomputed after the copy, so observers see the comparison against the newly
                // saved baseline.
                changedFlag.value = hasRectChanged()
            }
        }
        // A resource that has no value and is not an Error gets no toast at all.
        if (resource is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
