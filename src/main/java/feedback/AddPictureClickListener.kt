/*
 * Handles taps on the feedback screen's add-picture control and on a back control, chosen by kind.
 * With kind 0, a first picture that is already present (delete icon shown) opens the preview at
 * index 0; otherwise a three-button dialog offers camera, library and cancel. Any other kind
 * navigates up.
 */
package feedback

import android.view.View
import buttondialog.ButtonDialog
import core.rx.DoorbellLiveMultiClickListener
import com.module.personcenter.R
import com.module.personcenter.ui.FeedbackFragment
import app.ipc.ui.DialogCancelListener

class AddPictureClickListener(
    private val fragment: FeedbackFragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The delete icon's visibility serves as the sign that the first slot already
                // holds a picture.
                if (fragment.binding!!.deleteIcon.visibility == View.VISIBLE) {
                    fragment.viewModel.previewIndex = 0
                    fragment.navigateWithAnim(R.id.upload_picture_preview)
                } else {
                    ButtonDialog(fragment.requireContext()).run {
                        buildDialog()
                        configureButton1(
                            R.string.person_center_feedback_camera,
                            DoorbellLiveMultiClickListener(fragment, 19)
                        )
                        configureButton2(
                            R.string.person_center_feedback_library, FeedbackPreviewClickListener(
                                fragment, 1
                            )
                        )
                        configureButton3(
                            R.string.dialog_cancel_text, DialogCancelListener(8)
                        )
                        // Not cancelable, so back presses and outside taps do not close the
                        // dialog.
                        dialog.setCancelable(false)
                        showDialog()
                    }
                }
            }

            else -> {
                fragment.navigateUp2()
            }
        }
    }
}
