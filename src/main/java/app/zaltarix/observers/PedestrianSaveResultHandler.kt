/*
 * Handles a save result. When AppUtils.hasValue accepts the result, the current channel and device
 * data become the new baseline copies, the modified flag is recomputed and a success toast shows.
 * A Resource.Error shows a failure toast.
 */
package app.zaltarix.observers

import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class PedestrianSaveResultHandler(
    private val fragment: PedVehicleFragment
) : Function1<Any?, Unit>{
    override fun invoke(it: Any?) {
        val data = it as Resource<*>
        if (AppUtils.hasValue(data)) {
            fragment.viewModel.repository.apply {
                val selected = selectedChannel
                // Without a selected channel the baselines stay as they were, yet the success
                // toast below still shows.
                if (selected != null) {
                    // JSON round trips copy the saved state as the new baseline
                    originalChannel = Gson().fromJson(Gson().toJson(selected), PedVehicleData.ChannelBean::class.java) as PedVehicleData.ChannelBean?
                    savedDeviceData = Gson().fromJson(Gson().toJson(deviceData), PedVehicleData::class.java) as PedVehicleData?
                    refreshModified()
                }
            }
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        // This check is separate from hasValue, so the toasts shown for an Error depend on how
        // hasValue treats it.
        if (data is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
