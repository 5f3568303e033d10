/*
 * Keeps a RippleView redrawing every frame: each doFrame invalidates the view and then posts the
 * view's mFrameCallback for the next frame.
 */
package ui.ripple

import android.view.Choreographer
import com.obrora.uikit.ripple.RippleView

/**
 * 每帧刷新 RippleView, 并重新注册回调以绘制下一帧
 */
class RippleFrameCallback(val view: RippleView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        view.invalidate()
        Choreographer.getInstance().postFrameCallback(view.mFrameCallback)
    }
}
