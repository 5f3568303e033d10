package app.clicks

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.call.DoorbellCallFragment

/** Answering an offline doorbell is not possible: the user is told and the call page closes. */
class HangupObserver(private val fragment: DoorbellCallFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.showShort(com.module.basicfunction.R.string.device_offline)
        fragment.exitCall()
    }
}
