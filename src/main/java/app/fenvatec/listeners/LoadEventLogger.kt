/*
 * Writes each load-event value to the error log under the fragment's TAG; it changes no state and
 * serves only for tracing.
 */
package app.fenvatec.listeners

import android.util.Log
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 加载事件日志记录
 *
 * 功能：记录 ViewModel 的加载事件日志，用于调试和监控加载进度。
 * 当加载事件（loadEvent）发生变化时，将当前加载状态值输出到 Log 日志中。
 */
class LoadEventLogger(val fragment: ChannelRecordingFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // 记录当前加载事件状态
        Log.e(fragment.TAG, "loadEvent: ${it}")
    }
}
