/*
 * With kind 0 a tap asks the feedback fragment to confirm discarding changes; any other kind opens
 * image selection for the first picture view.
 */
package feedback

import android.view.View
import com.module.personcenter.ui.FeedbackFragment

class FeedbackPreviewClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.confirmDiscardChanges()
            }

            else -> {
                fragment.selectImage(fragment.binding!!.ivPicture1)
            }
        }
    }
}
