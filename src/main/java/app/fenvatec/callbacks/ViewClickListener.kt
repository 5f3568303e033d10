package app.fenvatec.callbacks

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click dispatcher shared by several settings pages. Tag 4 (package detection) and 8 (region
 * entrance) are the exit buttons of the unsaved-changes dialog, tag 13 the "got it" button after an
 * SD card format: each closes the page's activity.
 */
class ViewClickListener(private val tag: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            4, 8, 13 -> target.requireActivity().finish()
        }
    }
}
