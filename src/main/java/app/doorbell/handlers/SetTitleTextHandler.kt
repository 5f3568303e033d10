/*
 * Shows each incoming string as the app bar title, replacing the text shown before it.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class SetTitleTextHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val title = value as String
        activity.binding.appBar.titleView.text = title
    }
}
