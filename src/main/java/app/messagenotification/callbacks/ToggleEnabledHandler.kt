/*
 * Enables or disables the app bar's end text and sets its colour from the given checked flag.
 */
package app.messagenotification.callbacks

import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment

internal class ToggleEnabledHandler(private val fragment: MessageNotificationFragment) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.textColor(isChecked))
            isEnabled = isChecked
        }
    }
}
