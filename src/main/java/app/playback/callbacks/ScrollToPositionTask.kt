/*
 * Runnable that scrolls the list to a fixed position and then resets the activity view model's
 * mOnSettingsClick to 0.
 */
package app.playback.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.module.basicfunction.fragment.BaseVideoLineFragment

/**
 * 滚动到位置的任务
 */
class ScrollToPositionTask(
    private val recyclerView: RecyclerView,  // 录像列表视图
    private val position: Int,        // 目标位置
    private val fragment: BaseVideoLineFragment
) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(position)
        fragment.actViewModel.mOnSettingsClick = 0L
    }
}
