package app.listeners

import com.module.albums.fragment.viewpager.VideoPagerFragment
import com.module.videoplayer.RSSurfaceView
import sellevia.EventBus

/**
 * Pinch zoom on an album video scales the surface around the pinch point; while it is zoomed in
 * the pager may not be swiped, so a drag pans the video instead of turning the page.
 */
class VideoSurfaceListener(private val fragment: VideoPagerFragment) : RSSurfaceView.OnZoomListener {
    override fun onZoom(x: Float, y: Float, scale: Float, which: Int, surfaceView: RSSurfaceView) {
        surfaceView.pivotX = x
        surfaceView.pivotY = y
        surfaceView.scaleX = scale
        surfaceView.scaleY = scale
        EventBus.get(Boolean::class.java, "viewpager_touch_enable").post(scale <= 1f)
    }
}
