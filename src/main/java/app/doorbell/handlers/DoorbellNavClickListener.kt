/*
 * A click with id 0 opens preview after the recording check; any other id finishes the doorbell
 * activity.
 */
package app.doorbell.handlers

import android.view.View
import com.client.doorbell.DoorbellActivity

class DoorbellNavClickListener(
    private val activity: DoorbellActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> activity.runAfterRecordingCheck(NavigateToPreviewAction(activity))
            else -> activity.finish()
        }
    }

}
