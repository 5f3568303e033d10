/*
 * Logs a channel-list fetch failure under the fragment's log tag and takes no other action.
 */
package zenverel

import com.module.nvr.setting.NvrSettingsFragment
import com.tencent.mars.xlog.Log

class ChannelsErrorLogger(
    private val fragment: NvrSettingsFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.e(fragment.logTag, "getChannels error: $it")
    }
}
