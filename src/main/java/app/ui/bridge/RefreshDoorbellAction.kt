/*
 * Wraps the fragment's static refresh call as a no-argument function for use as a callback.
 */
package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment

/** Calls [DoorbellAnswerFragment.refresh] for the fragment. */
class RefreshDoorbellAction(
    val fragment: DoorbellAnswerFragment,
    ) : () -> Unit {

    override fun invoke() {
        DoorbellAnswerFragment.refresh(fragment)
    }
}
