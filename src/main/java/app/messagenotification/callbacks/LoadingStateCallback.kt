/*
 * Maps a Boolean loading flag onto the fragment's loading indicator: true calls
 * showLoading(false), false calls dismissLoading(), and a non-Boolean value throws on the cast.
 */
package app.messagenotification.callbacks

import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import kotlin.jvm.internal.Lambda

class LoadingStateCallback(
    @JvmField
    val fragment: MessageNotificationFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val bool = value as Boolean
        if (bool) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
