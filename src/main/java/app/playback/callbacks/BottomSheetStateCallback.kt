/*
 * Maps bottom-sheet state changes onto the fragment view model's expandedLive flag. Expanded sets
 * it false, while collapsed and hidden set it true. Any other state, such as dragging or settling,
 * leaves it unchanged. Slide offsets are ignored.
 */
package app.playback.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.nvr.live.NvrLiveFragment

/**
 * 底部弹窗状态回调
 * 处理底部弹窗的状态变化事件
 */
class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<ViewGroup>,
    nvrFragment: NvrLiveFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * The NVR fragment is held as its base live fragment type, and the view model is reached
     * through that type.
     */
    private val fragment = nvrFragment as BaseLiveFragment<*, *>

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // A hidden sheet is pushed back to collapsed, so the sheet does not stay hidden.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                fragment.viewModel.expandedLive.value = true
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.viewModel.expandedLive.value = false
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.viewModel.expandedLive.value = true
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
