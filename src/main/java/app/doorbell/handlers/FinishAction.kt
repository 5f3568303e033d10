/*
 * Finishes the given doorbell activity when invoked; it takes no argument.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class FinishAction(
    private val activity: DoorbellActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
