/*
 * Back-press handler that logs the press and sets the fragment view model's fullScreenEvent to a
 * new ValueHolder carrying false.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import app.event.ValueHolder
import com.tencent.mars.xlog.Log

/**
 * 返回键按下回调
 * <p>
 * 处理返回键事件
 */
class BackPressedAction(
    private val fragment: BaseLiveFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        Log.d("BaseLiveFragment", "handleOnBackPressed")
        fragment.viewModel.fullScreenEvent.value = ValueHolder(false)
    }
}
