package app.doorbell.handlers

import android.view.View
import com.client.doorbell.DoorbellActivity

class DoorbellClickListener2(
    private val activity: DoorbellActivity,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * Id 0 navigates after the recording check. Any other id records when recording and otherwise
     * plays uiState.target. upgradeDialogShown is cleared only in the play branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> activity.runAfterRecordingCheck(NavigateToRingDeviceAction(activity))
            else -> {
                if (activity.viewModel.uiState.recording) {
                    activity.viewModel.recorder().execute(activity.viewModel.uiState.target)
                } else {
                    activity.viewModel.player().execute(activity.viewModel.uiState.target)
                    activity.upgradeDialogShown = false
                }
            }
        }
    }

}
