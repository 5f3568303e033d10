/*
 * Reacts to a save result in the deterrence fragment. A success shows a toast, resets the
 * repository's currentData to a fresh copy of originalData, and refreshes the dirty state. An
 * error shows a failure toast.
 */
package app.fenvatec.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.bean.DeterrenceData
import com.tencent.mars.xlog.Log
import app.result2.Resource

class SaveEventHandler(
    val fragment: DeterrenceFragment
) : Function1<Resource<*>, Unit> {

    override fun invoke(result: Resource<*>) {
        Log.i(fragment.TAG, "saveEvent: $result")
        if (result is Resource.Success<*>) {
            ToastUtils.showShort(R.string.remote_setting_save_success)

            var originalData = fragment.viewModel.repository.originalData
            // Without originalData nothing is reset, though the success toast has already shown.
            if (originalData != null) {
                // Deep copy through JSON so the saved state no longer shares references with the edited one
                originalData = Gson().fromJson(
                    Gson().toJson(
                        originalData
                    ), DeterrenceData::class.java
                ) as DeterrenceData?
                fragment.viewModel.repository.currentData = originalData
                // Runs after currentData is replaced, so the dirty state is computed against the
                // new copy.
                fragment.viewModel.repository.updateDirtyState()
            }
        }
        if (result is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
