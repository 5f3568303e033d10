/*
 * On dialog dismissal, clears one flag chosen by type: 0 sets refreshLive false, and any other
 * value sets dismissLive false.
 */
package app.playback.callbacks

import android.content.DialogInterface
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.nvr.playback.NvrVideoLineFragment

/**
 * 对话框关闭监听器
 */
class VideoLineDismissListener(
    private val fragment: BaseVideoLineFragment,
    private val type: Int         // 监听器类型
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Type 0 reaches the view model through the base fragment. Other types cast the fragment
        // to NvrVideoLineFragment, which throws for any other fragment class.
        when (type) {
            0 -> {
                // 刷新状态
                (fragment.viewModel as BaseVideoLineViewModel).refreshLive.value = false
            }

            else -> {
                // 关闭状态
                ((fragment as NvrVideoLineFragment).viewModel as BaseVideoLineViewModel).dismissLive.value = false
            }
        }
    }
}
