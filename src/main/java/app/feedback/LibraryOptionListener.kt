package app.feedback

import android.view.View
import com.module.personcenter.ui.FeedbackFragment

/** "Library" in the feedback picture chooser: picks a picture for the picture slot. */
class LibraryOptionListener(private val fragment: FeedbackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openAlbum()
    }
}
