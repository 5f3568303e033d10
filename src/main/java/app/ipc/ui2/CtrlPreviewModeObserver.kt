/*
 * Passes each preview mode to the fragment's switchMode and logs it first. In landscape the mode
 * is dropped, with no log and no switch.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import com.blankj.utilcode.util.ScreenUtils
import com.client.ipc.fragment.IpcCtrlFragment
import com.tencent.mars.xlog.Log

internal class CtrlPreviewModeObserver(private val fragment: IpcCtrlFragment) : (PreviewMode) -> Unit {
    override fun invoke(p1: PreviewMode) {
        if (ScreenUtils.isLandscape()) return
        Log.i("IpcCtrlFragment", "previewMode: $p1   this: $fragment")
        fragment.switchMode(p1)
    }
}
