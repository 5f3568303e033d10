/*
 * Marks the video line dialog as closed in the fragment's view model each time the dialog is
 * dismissed.
 */
package app.playback.ui

import android.content.DialogInterface
import com.module.nvr.playback.NvrVideoLineFragment

// 对话框关闭监听器
// 对话框关闭时，将 ViewModel 中的对话框显示状态置为 false
class VideoLineDismissListener(
    private val fragment: NvrVideoLineFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.viewModel.dialogShowing().value = false
    }
}
