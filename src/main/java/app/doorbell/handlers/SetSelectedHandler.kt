/*
 * Copies an incoming Boolean onto the selected state of the app bar's toggle button.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class SetSelectedHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val selected = value as Boolean
        activity.binding.appBar.toggleButton.isSelected = selected
    }
}
