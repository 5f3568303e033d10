package app.feedback

import android.view.View
import com.module.personcenter.ui.FeedbackFragment

/** "Camera" in the feedback picture chooser: takes a photo for the picture slot. */
class CameraOptionListener(private val fragment: FeedbackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openCamera()
    }
}
