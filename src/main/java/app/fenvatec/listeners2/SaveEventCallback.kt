/*
 * Logs the result of saving a notification schedule, then shows a success toast when the result
 * carries a value and a failure toast when it is an error.
 */
package app.fenvatec.listeners2

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationScheduleFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.hasValue

class SaveEventCallback(
    val mobileNotificationScheduleFragment: MobileNotificationScheduleFragment
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        Log.d(
            mobileNotificationScheduleFragment.tag,
            "saveEvent: $it"
        )
        // The two checks are independent, so a result that is neither shows no toast at all.
        if (it.hasValue()) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
