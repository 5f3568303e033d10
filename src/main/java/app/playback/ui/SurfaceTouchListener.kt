/*
 * Handles single-finger touches on the video surface while it is not zooming. A finger lift
 * toggles the controls and restarts their hide timer. While the player state marks the controls
 * visible, each such event also goes to the seek bar's handleTouch. Multi-finger or zooming
 * touches skip both, and returning false lets the surface's own touch handling receive every
 * event.
 */
package app.playback.ui

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.core.NvrPlaybackPlayerState
import com.module.nvr.databinding.FragmentNvrPlaybackBinding
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.videoplayer.RSSurfaceView
import app.device.state2.PlayerState

// 视频 SurfaceView 上的触摸事件监听器
// 功能：
// 1. 单指抬起且未处于缩放状态时，显隐控件
// 2. 控件可见时，将触摸事件转发给进度条
class SurfaceTouchListener(
    private val surfaceView: RSSurfaceView,
    private val fragment: NvrPlaybackFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 仅处理单指触摸，且未处于缩放状态时
        if (event.pointerCount == 1 && !surfaceView.isZooming) {
            // 手指抬起时切换控件可见性
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.toggleControls()
                fragment.scheduleHideControl()
            }

            // 控件可见时，将触摸事件转发给进度条
            val playerState = NvrPlaybackPlayerState.of(fragment) as PlayerState
            val visibility = playerState.visible.value!!

            if (visibility) {
                val binding = fragment.dataBinding as FragmentNvrPlaybackBinding
                binding.seekBar.handleTouch(event)
            }
        }

        // 返回 false 表示事件未被消费
        return false
    }
}
