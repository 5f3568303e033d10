/*
 * Handles an error resource for the mobile notification screen by logging it under the fragment's
 * tag and making the binding's stub view visible.
 */
package app.fenvatec.listeners2

import android.view.View
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource

class ErrorEventLambda(private val fragment: MobileNotificationFragment) : (Resource<String>) -> Unit {

    override fun invoke(errorEvent: Resource<String>) {
        Log.e(fragment.TAG, "errorEvent: $errorEvent")
        fragment.binding.stub.visibility = View.VISIBLE
    }
}
