/*
 * Handles a save result. On success it shows a toast and stores a snapshot of the current ring
 * data as the saved copy. On Resource.Error it shows a failure toast.
 */
package app.ralrinex

import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.fenvatec.bean.DeviceRingData
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.tencent.mars.xlog.Log

/**
 * Strategy: Save event handler
 * Handles saveEvent LiveData.
 */
class SaveEventHandler(
    @JvmField val fragment: DeviceRingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        Log.i("RalriNexFragment", "saveEvent: $result")
        if (AppUtils.isSuccess(result)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val repository = fragment.viewModel.repository
            val deviceRingData = repository.ringData
            if (deviceRingData != null) {
                // The Gson round trip yields a separate object, so later edits to ringData leave
                // savedData unchanged.
                val serialized = Gson().toJson(deviceRingData)
                val copy = Gson().fromJson(serialized, DeviceRingData::class.java)
                repository.savedData = copy
                val repoDeviceData = repository.ringData
                // Publishes whether ringData differs from the new snapshot by equals; a null
                // ringData publishes false.
                repository.statusLiveData.setValue(
                    if (repoDeviceData != null) repoDeviceData != copy else false
                )
            }
        }
        // A result that is neither a success nor a Resource.Error shows no toast at all.
        if (result is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
