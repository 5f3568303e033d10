package app.download

import android.view.View
import com.module.basicfunction.fragment.BaseDownloadFileFragment

/** Confirm button of the "downloads running" dialog: the play mode is applied anyway. */
class KeepPlayModeAction(private val fragment: BaseDownloadFileFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.applyPlayMode()
    }
}
