/*
 * Maps a loading flag to the fragment's indicator, logging it first: true calls
 * showLoading(false), and false dismisses the indicator.
 */
package app.fenvatec.listeners2

import com.module.fenvatec.alarm.mobilenotification.MobileNotificationScheduleFragment
import com.tencent.mars.xlog.Log

/**
 * 加载事件处理器
 */
class LoadEventHandler(val fragment: MobileNotificationScheduleFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Log.d(fragment.tag, "loadEvent: $it")
        if (it) fragment.showLoading(false) else fragment.dismissLoading()
    }
}
