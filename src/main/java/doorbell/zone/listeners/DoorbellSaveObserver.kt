/*
 * Handles the result of saving the detection zone: the loading indicator is dismissed for every
 * result, then a success or failure toast is shown.
 */
package doorbell.zone.listeners

import app.request.isSuccess
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import motiondetection.activityzone.ActivityZoneData

class DoorbellSaveObserver(private val fragment: DoorbellZoneFragment) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        fragment.run {
            dismissLoading()

            if (isSuccess(result)) {
                ToastUtils.showShort(R.string.remote_setting_save_success)
                viewModel.run {
                    committedState?.let {
                        // On success the committed list becomes the selected channel's rectangle,
                        // so the repository matches what was sent.
                        repository.setSelectedRect(it.list)
                    }

                    repository.getDetectRect()?.let {
                        // The Gson round trip stores a separate copy as committedState, so later
                        // edits to the channel's list don't move the baseline that hasChanges()
                        // compares against.
                        committedState = ActivityZoneData(it).let { data ->
                            Gson().fromJson(Gson().toJson(data), ActivityZoneData::class.java)
                        }
                    }
                    // Recomputed after the baseline update; a result that is neither success nor
                    // Error shows no toast.
                    mutableLoading.value = hasChanges()
                }
            }
            if (result is Resource.Error) {
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }
        }
    }
}
