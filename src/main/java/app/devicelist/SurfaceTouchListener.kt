/*
 * Handles zoom and pointer gestures on a preview surface. When the surface is tagged with a play
 * view model whose player has a nonzero handle, it forwards the offsets, scale and mouse code to
 * that player. After each event on a tagged surface, it disables pager swiping while the surface
 * is zooming.
 */
package app.devicelist

import android.view.ViewGroup
import app.alert.state.BasePlayViewModel
import app.playback.PlayFunctionManager
import com.module.device.R
import com.module.device.devicelist.FullScreenLiveActivity
import com.module.videoplayer.RSSurfaceView

class SurfaceTouchListener(
    private val activity: FullScreenLiveActivity
) : RSSurfaceView.OnZoomListener {
    override fun onZoom(
        xOffset: Float,
        yOffset: Float,
        scale: Float,
        mouseCode: Int,
        mySurfaceView: RSSurfaceView
    ) {
        val live = mySurfaceView.getTag(R.id.preview_player_id)
        if (live is BasePlayViewModel) {
            // With a zero handle nothing is forwarded, but the pager flag below is still updated.
            if (live.player.playHandle != 0L) {
                val parent = mySurfaceView.parent

                // The last flag is (parent is video_card2) XOR exchangeSurface; both branches cast the
                // parent to ViewGroup.
                PlayFunctionManager.sendMouseEvent(
                    live.player.playHandle, xOffset, yOffset, scale, mouseCode,
                    if (live.player.exchangeSurface) (parent as ViewGroup).id != R.id.video_card2 else (parent as ViewGroup).id == R.id.video_card2
                )

            }
            activity.binding.apply {
                pager.isUserInputEnabled = !mySurfaceView.isZooming
            }
        }
    }

}
