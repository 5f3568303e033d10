/*
 * Shows the fragment's loading indicator while the load flag is true and dismisses it when the
 * flag is false, logging each event.
 */
package app.fenvatec.listeners2

import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.tencent.mars.xlog.Log

class LoadEventLambda(private val fragment: MobileNotificationFragment) : (Boolean) -> Unit {

    override fun invoke(loadEvent: Boolean) {
        Log.e(fragment.TAG, "loadEvent: $loadEvent")
        when (loadEvent) {
            true -> {
                fragment.showLoading(false)
            }
            else -> {
                fragment.dismissLoading()
            }
        }
    }
}
