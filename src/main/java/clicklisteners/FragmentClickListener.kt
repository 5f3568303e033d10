package clicklisteners

import android.view.View
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment

/** Retry button of a settings page's loading-failed layout; kind 1: message notification. */
class FragmentClickListener(private val kind: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (fragment as MessageNotificationFragment).refresh()
        }
    }
}
