/*
 * Reacts to each state of a save request. Loading shows the loading indicator. A result accepted
 * by AppUtils.hasValue dismisses loading, shows a success toast, refreshes the saved snapshot and
 * recomputes dirtyState. An Error dismisses loading and shows a failure toast. The three checks
 * are separate ifs, not an else chain, so each one runs in turn.
 */
package recording

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import app.request.AppUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.RecordingData
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.result2.Resource

class SaveEventHandler(
    private val fragment: RecordingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.e(fragment.TAG, "saveEvent: $resource")
        if (resource is Resource.Loading) {
            fragment.showLoading(false)
        }
        if (AppUtils.hasValue(resource)) {
            fragment.dismissLoading()
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val viewModel = fragment.recordingViewModel
            val repository = viewModel.repository
            val data = repository.recordingData
            if (data != null) {
                // The Gson round trip stores a separate copy, so later edits to recordingData do
                // not change savedData.
                repository.savedData = Gson().fromJson(Gson().toJson(data), RecordingData::class.java)
            }
            // dirtyState is recomputed only after the snapshot has been replaced.
            viewModel.dirtyState.value = viewModel.hasUnsavedChanges()
        }
        if (resource is Resource.Error) {
            fragment.dismissLoading()
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
