package render

import app.playback.PlayFunctionManager

/** Zoom and pan of the rendered picture. */
object RenderEngine {
    /**
     * Hands a zoom gesture to the renderer of handle. Both surfaces of a player share its handle and
     * the SDK places the gesture by its coordinates, so secondSurface does not change the call.
     */
    fun scale(handle: Long, x: Float, y: Float, scale: Float, action: Int, secondSurface: Boolean) {
        PlayFunctionManager.sendMouseEventDefault(handle, x, y, scale, action)
    }
}
