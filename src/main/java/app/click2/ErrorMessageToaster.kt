/*
 * Shows a short toast for an error string. Known device codes and messages are replaced by
 * localized resource text.
 */
package app.click2

import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment

class ErrorMessageToaster(val fragment: LullabiesFragment): (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        // Matching is exact and case-sensitive: "function_busy" shows the err_function_busy text,
        // while "Function_Busy" falls through to the else branch and is shown as is. The cast
        // throws if the value is not a String.
        val value: String = when (it as String) {
            "Has reached the maximum" -> fragment.getString(R.string.lullaby_reached_maximum)
            "Adding another lullaby" -> fragment.getString(R.string.lullaby_adding_another)
            "no_permission" -> fragment.getString(R.string.err_no_permission)
            "function_busy" -> fragment.getString(R.string.err_function_busy)
            "operation_failed" -> fragment.getString(R.string.err_operation_failed)
            "not_support" -> fragment.getString(R.string.err_not_support)
            "parameter_error" -> fragment.getString(R.string.err_parameter_err)
            "device_upgrading" -> fragment.getString(R.string.err_dev_upgrading)
            else -> it
        }
        ToastUtils.showShort(value)
        return Unit
    }
}
