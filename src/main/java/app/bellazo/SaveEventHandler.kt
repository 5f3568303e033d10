/*
 * Reacts to a save result on the fragment. Success shows a toast, snapshots the repository's
 * current data as the saved data and recomputes the has-changes flag. An Error shows a failure
 * toast instead.
 */
package app.bellazo

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.AutomaticMaintenanceData
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.tencent.mars.xlog.Log

class SaveEventHandler(private val fragment: AutomaticMaintenanceFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        result as Resource<*>
        Log.i("BellaZoFragment", "saveEvent: $result")
        if (result is Resource.Success<*>) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val repository = fragment.viewModel.repository
            // With null currentData, the snapshot and has-changes flag stay as they were.
            repository.currentData?.let {
                // Store a JSON round-trip copy as the new saved snapshot
                repository.savedData = Gson().fromJson(Gson().toJson(it), AutomaticMaintenanceData::class.java)
                repository.updateHasChanges()
            }
        }

        // A result that is neither Success nor Error shows no toast.
        if (result is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
