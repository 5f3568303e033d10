/*
 * Finishes the activity when a true Boolean arrives; false leaves it open, and a non-Boolean value
 * fails the cast.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class FinishOnTrueHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val shouldFinish = value as Boolean
        if (shouldFinish) {
            activity.finish()
        }
    }
}
