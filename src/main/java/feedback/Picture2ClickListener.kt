/*
 * With kind 0 a tap clears the second picture slot: it removes entry 1 from the view model's
 * pictures, hides the left-arrow icon and shows the add-picture placeholder in the second view.
 * Any other kind opens image selection for the third picture view.
 */
package feedback

import android.view.View
import com.module.personcenter.R
import com.module.personcenter.ui.FeedbackFragment
import app.common.AppUtils

class Picture2ClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.pictures.remove(1)
                fragment.binding!!.leftArrowIcon.visibility = View.GONE
                AppUtils.loadImageModel(
                    fragment.requireContext(), R.drawable.ic_add_picture, fragment.binding!!.ivPicture2
                )
            }

            else -> {
                fragment.selectImage(fragment.binding!!.ivPicture3)
            }
        }
    }
}
