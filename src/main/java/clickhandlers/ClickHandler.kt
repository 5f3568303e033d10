package clickhandlers

import android.view.View
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

/** Retry button of a settings page's loading-failed layout; kind 24: continuous recording. */
class ClickHandler(private val kind: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            24 -> (fragment as RecordingFragment).refreshData()
        }
    }
}
