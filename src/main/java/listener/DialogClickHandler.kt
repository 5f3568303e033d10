package listener

import android.view.View
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/** Buttons of a settings page's dialogs; kind 1: Exit of the channel recording page. */
class DialogClickHandler(private val kind: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (fragment as ChannelRecordingFragment).requireActivity().finish()
        }
    }
}
