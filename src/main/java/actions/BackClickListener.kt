package actions

import android.view.View
import com.client.ipc.IpcActivity

/**
 * Back button of the camera screen's app bar; it goes through onBackPressed, so a running
 * recording is confirmed first. [kind] only tells the buttons apart.
 */
class BackClickListener(private val activity: IpcActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
