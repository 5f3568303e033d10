package popup

import android.view.View
import com.client.ipc.IpcActivity

/**
 * More button of the camera screen: opens sharing for the device. [kind] only tells the buttons
 * apart.
 */
class MoreClickListener(private val activity: IpcActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = activity.viewModel.state
        activity.viewModel.openShare(activity.viewModel.activityModel.channel, state.deviceAlias, null)
    }
}
