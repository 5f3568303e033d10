package app.util

import com.blankj.utilcode.util.AppUtils

/** App-wide state the alarm and doorbell dispatch of FunctionApplicationHelper read. */
object AppState {
    /** True while the floating alarm list is rebuilt from incoming device status. */
    @JvmField
    var hasChanged = true

    /** True while the app runs in the background: a doorbell call then only raises a flag. */
    val hasResumed: Boolean
        get() = !AppUtils.isAppForeground()
}
