package app.clicks

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to the circle inside its bounds. */
class CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val size = minOf(view.width, view.height)
        val left = (view.width - size) / 2
        val top = (view.height - size) / 2
        outline.setOval(left, top, left + size, top + size)
    }
}
