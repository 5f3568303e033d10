/*
 * Reacts to preview mode changes by calling onFunctionSelected. On tablets only NONE is passed on;
 * on other devices every mode is logged and passed on.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import com.blankj.utilcode.util.DeviceUtils
import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log

/**
 * 预览模式监听
 */
internal class PreviewModeObserver(private val fragment: IpcPreviewFragment) :
    (PreviewMode) -> Unit {
    override fun invoke(previewMode: PreviewMode) {
        // On a tablet, any mode other than NONE produces no call and no log.
        if (DeviceUtils.isTablet()) {
            if (PreviewMode.NONE == previewMode) {
                fragment.onFunctionSelected(previewMode)
            }
        } else {
            Log.i(fragment.TAG, "previewMode: $previewMode")
            fragment.onFunctionSelected(previewMode)
        }
    }

}
