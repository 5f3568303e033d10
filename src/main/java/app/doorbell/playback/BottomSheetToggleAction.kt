/*
 * Toggles the playback fragment's bottom sheet between expanded and collapsed, and writes the
 * matching flag into bottomSheetVisible so observers see true exactly when the sheet was set to 3.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.module.basicfunction.utils.MyBottomSheetBehavior

/**
 * 底部抽屉开关动作: 已展开(3)时收起(4), 否则展开, 并同步可见状态
 */
class BottomSheetToggleAction(val mFragment: DoorbellPlaybackFragment) : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        val binding = mFragment.binding
        val behavior = MyBottomSheetBehavior.from(binding.flBottomSheet)
        // Any state other than 3, such as dragging or settling, is treated as closed and leads to
        // expanding.
        if (behavior.state == 3) {
            behavior.state = 4
            mFragment.doorbellViewModel.bottomSheetVisible().value = false
        } else {
            behavior.state = 3
            mFragment.doorbellViewModel.bottomSheetVisible().value = true
        }
    }
}
