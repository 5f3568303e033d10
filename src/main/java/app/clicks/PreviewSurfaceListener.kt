package app.clicks

import com.client.doorbell.call.DoorbellCallFragment
import com.module.videoplayer.RSSurfaceView

/** Pinch zoom on the doorbell's video scales the surface around the pinch point. */
class PreviewSurfaceListener(private val fragment: DoorbellCallFragment) : RSSurfaceView.OnZoomListener {
    override fun onZoom(x: Float, y: Float, scale: Float, which: Int, surfaceView: RSSurfaceView) {
        surfaceView.pivotX = x
        surfaceView.pivotY = y
        surfaceView.scaleX = scale
        surfaceView.scaleY = scale
    }
}
