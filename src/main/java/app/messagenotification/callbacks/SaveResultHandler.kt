/*
 * Reacts to a save result. It logs it, shows a success toast when the result has a value, and then
 * resets the edited channel data to a fresh copy of the saved data. An Error shows a failure
 * toast; the two checks are independent.
 */
package app.messagenotification.callbacks

import app.result2.Resource
import app.request.hasValue
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.tencent.mars.xlog.Log
import com.google.gson.Gson

internal class SaveResultHandler(private val fragment: MessageNotificationFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        Log.d("MessageNotificationFragment", "saveEvent: $it")
        if (it.hasValue) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val state = fragment.viewModel.repository
            val saved = state.savedChannelData
            if (saved != null) {
                // Copy through a JSON round trip so both fields hold separate instances
                state.editedChannelData = Gson()
                    .fromJson(
                        Gson().toJson(saved),
                        MessageNotificationChannelData.MessageNotificationData::class.java
                    ) as MessageNotificationChannelData.MessageNotificationData
                // Recomputes hasChanges after the reset, because the edited copy has been
                // replaced.
                state.updateHasChanges()
            }
        }
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
