/*
 * Wraps the fragment's refresh() as a Unit-to-Unit function usable as a callback.
 */
package app.messagenotification.callbacks

import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment

class RefreshAction(private val fragment: MessageNotificationFragment) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.refresh()
    }
}
