/*
 * Click listener that dismisses the given dialog; type 0 and every other type follow the same
 * dismissal path.
 */
package app.playback.callbacks

import android.app.Dialog
import android.view.View

/**
 * 对话框关闭点击监听器
 */
class DialogDismissClickListener(
    private val filterDialog: Dialog,  // 过滤对话框
    private val type: Int          // 对话框类型
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // 仅关闭对话框
                filterDialog.dismiss()
            }

            else -> {
                filterDialog.dismiss()
            }
        }
    }
}
