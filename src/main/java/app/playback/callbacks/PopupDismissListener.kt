/*
 * Popup dismissal listener that sets the fragment view model's moreSelectedLive flag to false each
 * time the popup closes.
 */
package app.playback.callbacks

import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

/**
 * 弹窗关闭监听器
 */
class PopupDismissListener(
    private val fragment: BaseLiveFragment<*, *>
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.viewModel.moreSelectedLive.value = false
    }
}
