/*
 * Reports a failed Resource by logging it at error level under the fragment's tag and showing its
 * toString text in a short toast.
 */
package app.fenvatec.listeners2

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationScheduleFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource

/**
 * 错误事件处理器
 */
class ErrorEventHandler(val fragment: MobileNotificationScheduleFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        Log.e(fragment.tag, "errorEvent: $it")
        ToastUtils.showShort(it.toString())
    }
}
