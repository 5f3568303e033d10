/*
 * Routes clicks to one of several behaviours chosen by kind, casting arg1 and arg2 to the types
 * that branch expects. Kind 0 forwards to an adapter's item-click listener, and kind 1 stops,
 * resumes or loads a video. Kind 2 runs two functions in turn, and any other kind disables a
 * dialog's button, starts its progress timer, then passes the click on. The casts are checked only
 * when a click arrives, so a kind paired with the wrong arguments fails with a ClassCastException
 * at that moment.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.albums.fragment.viewpager.VideoPagerFragment
import app.dialogs.EnableButtonTask
import app.dialogs.MessageDialog
import app.dialogs.ProgressTimerFormatter

// ===== 点击处理器 =====
class ClickDispatcher(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // BaseQuickAdapter item click
                val holder = arg1 as BaseViewHolder
                val adapter = arg2 as BaseQuickAdapter<*, *>
                // The position is read at click time, so it reflects any moves since binding; a
                // holder with no adapter position is ignored.
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) {
                    adapter.getOnItemClickListener()?.onItemClick(adapter, v, p)
                }
            }
            1 -> { // VideoPagerFragment 播放中则停止，暂停则继续，否则加载视频
                val f = arg1 as VideoPagerFragment
                val url = arg2 as String
                // Playing is checked before paused, so tapping a playing video stops it, and the
                // url is loaded only when neither flag is set.
                if (f.viewModel.isPlaying) {
                    f.viewModel.stopPlay()
                } else if (f.viewModel.paused) {
                    f.viewModel.togglePause()
                } else {
                    f.setupVideo(url)
                }
            }
            2 -> { // BasePlaybackFragment 下载任务对话框
                val x1 = arg1 as Function0<Unit>
                val x2 = arg2 as Function0<Unit>
                x1()
                x2()
            }
            else -> { // MessageDialog 进度按钮点击
                val dlg = arg1 as MessageDialog
                val listener = arg2 as View.OnClickListener?
                val b = dlg.binding
                // The button stays disabled until the progress view finishes and EnableButtonTask
                // runs; the caller's listener runs after the timer has started.
                b.rightButton.setEnabled(false)
                val b2 = dlg.binding
                val circleProgress = b2.progressView
                circleProgress.setOnTextStatus(ProgressTimerFormatter(circleProgress))
                circleProgress.setOnFinish(EnableButtonTask(dlg))
                circleProgress.start()
                if (listener != null) {
                    listener.onClick(v)
                }
            }
        }
    }
}
