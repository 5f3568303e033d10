/*
 * With kind 0 a tap shows the title text if it is hidden or gone, and sets it to GONE if it is
 * visible. Any other kind opens image selection for the second picture view.
 */
package feedback

import android.view.View
import com.module.personcenter.ui.FeedbackFragment

class ToggleTitleClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (fragment.binding!!.titleText.visibility == View.VISIBLE) fragment.binding!!.titleText.visibility =
                    View.GONE else fragment.binding!!.titleText.visibility = View.VISIBLE
            }

            else -> {
                fragment.selectImage(fragment.binding!!.ivPicture2)
            }
        }
    }
}
