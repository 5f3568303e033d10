package app.util

import android.content.Context
import com.module.basicfunction.R

/**
 * Error helpers of the Rx result handlers.
 */
object RxFunctions {

    /**
     * The localized text of a device error reason, by exact match; any other reason as it is.
     */
    @JvmStatic
    fun parseError(context: Context, reason: String): String = when (reason) {
        "no_permission" -> context.getString(R.string.err_no_permission)
        "function_busy" -> context.getString(R.string.err_function_busy)
        "operation_failed" -> context.getString(R.string.err_operation_failed)
        "not_support" -> context.getString(R.string.err_not_support)
        "parameter_error" -> context.getString(R.string.err_parameter_err)
        "device_upgrading" -> context.getString(R.string.err_dev_upgrading)
        else -> reason
    }
}
