/*
 * Handles an error event by logging the value, cast to Resource, then making the fragment's view
 * stub visible; a value that is not a Resource throws ClassCastException inside the log call.
 */
package app.messagenotification.callbacks

import android.view.View
import app.result2.Resource
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Lambda

class ErrorEventCallback(
    @JvmField
    val fragment: MessageNotificationFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        Log.d("MessageNotificationFragment", "errorEvent: ${value as Resource<*>}")
        fragment.binding.viewStub.setVisibility(View.VISIBLE)
    }
}
