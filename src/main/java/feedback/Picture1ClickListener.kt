/*
 * With kind 0 a tap clears the first picture slot: it removes entry 0 from the view model's
 * pictures, hides the delete icon and shows the add-picture placeholder. Any other kind requests
 * camera permission for the third picture view.
 */
package feedback

import android.view.View
import com.module.personcenter.R
import com.module.personcenter.ui.FeedbackFragment
import app.common.AppUtils

class Picture1ClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.pictures.remove(0)
                fragment.binding!!.deleteIcon.visibility = View.GONE
                AppUtils.loadImageModel(
                    fragment.requireContext(), R.drawable.ic_add_picture, fragment.binding!!.ivPicture1
                )
            }

            else -> {
                fragment.requestCameraPermission(fragment.binding!!.ivPicture3)
            }
        }
    }
}
