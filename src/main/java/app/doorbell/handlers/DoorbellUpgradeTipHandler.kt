/*
 * Shows the doorbell activity's progress indicator while a Resource is Loading, and hides it on
 * any other state; if the state holds a value, it also shows the upgrade tip with an empty string.
 */
package app.doorbell.handlers

import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity

class DoorbellUpgradeTipHandler(private val activity: DoorbellActivity) : (Resource<*>) -> Unit {
    override fun invoke(state: Resource<*>) {
        if (state is Resource.Loading) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
            if (AppUtils.hasValue(state)) {
                activity.showUpgradeTip("")
            }
        }
    }
}
