/*
 * Handles the result of a PTZ keep-watch request by logging every result at debug level. A result
 * with a value shows a success toast. An error's exception message is matched against fixed
 * strings, and each match shows its own toast, apart from the position case, which raises an event
 * instead.
 */
package app.ptz

import sellevia.EventBus
import app.request.hasValue
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import util.ResourceUtils

object PtzKeepWatchResultObserver : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        Log.d("PTZCtrlViewModel", "ptzKeepWatch result:  $it")
        if (it.hasValue) {
            ToastUtils.showShort(R.string.remote_setting_success)
        } else if (it is Resource.Error) {
            // A null message or one not in this list shows nothing. "Please config position first"
            // posts true on "ptz_not_set_position" so a listener can show its tips instead of a
            // toast.
            when(it.exception.message ?: ""){
                "Please config position first"-> EventBus.get(Boolean::class.java, "ptz_not_set_position").setValue(true)
                "no_permission" -> ToastUtils.showShort(ResourceUtils.getString(R.string.err_no_permission, null))
                "parameter_error" -> ToastUtils.showShort(ResourceUtils.getString(R.string.err_parameter_err, null))
                "not_support" -> ToastUtils.showShort(ResourceUtils.getString(R.string.err_not_support, null))
                "operation_failed" -> ToastUtils.showShort(ResourceUtils.getString(R.string.err_operation_failed, null))
                "function_busy" -> ToastUtils.showShort(ResourceUtils.getString(R.string.remote_setting_auto_calibration_busy, null))
            }
        }
    }
}
