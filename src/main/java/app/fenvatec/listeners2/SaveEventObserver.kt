/*
 * Reacts to a save result on the notification screen. A result with a value shows a success toast
 * and sets the view model's savedData to a deep copy of the repository data. An Error result shows
 * a failure toast.
 */
package app.fenvatec.listeners2

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.bean.MobileNotificationData
import com.tencent.mars.xlog.Log
import app.request.hasValue
import app.result2.Resource

class SaveEventObserver(val fragment: MobileNotificationFragment) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        Log.e(fragment.TAG, "saveEvent: $it")
        if (it.hasValue()) {
            it as Resource.Success<*>
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val model = fragment.viewModel
            val data = model.repository.data
            // With no repository data, savedData keeps its previous value.
            if (data != null) {
                // Keep a deep copy of the saved data via a JSON round trip
                model.savedData = Gson().fromJson(Gson().toJson(data), MobileNotificationData::class.java) as MobileNotificationData
            }
        }
        // Checked separately from hasValue, so a result that matches neither check shows no toast.
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
