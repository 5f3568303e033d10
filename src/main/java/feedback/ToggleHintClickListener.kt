/*
 * With kind 0 a tap shows the hint text if it is hidden or gone, and sets it to GONE if it is
 * visible. Any other kind requests camera permission for the second picture view.
 */
package feedback

import android.view.View
import com.module.personcenter.ui.FeedbackFragment

class ToggleHintClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (fragment.binding!!.hintText.visibility == View.VISIBLE) fragment.binding!!.hintText.visibility =
                    View.GONE else fragment.binding!!.hintText.visibility = View.VISIBLE
            }

            else -> {
                fragment.requestCameraPermission(fragment.binding!!.ivPicture2)
            }
        }
    }
}
