package liveactions

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.live.DoorbellLiveFragment

/** Toasts the message the live model posts (a string resource). */
class ToastHandler(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        if (fragment.isAdded) ToastUtils.showShort(messageRes)
    }
}
