package clickactions

import android.view.View
import com.module.fenvatec.debugmode.DeviceDebugFragment

/** Retry button of a settings page's loading-failed layout; kind 18: device debug. */
class ClickAction(private val kind: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            18 -> (fragment as DeviceDebugFragment).loadDeviceDebug()
        }
    }
}
