package marginadapter

import android.view.View
import android.view.ViewGroup

/**
 * Binding adapter of the live view's alarm tool: its top margin in pixels (alarm_margin while the
 * alarm bar shows, alarm_margin_0 otherwise).
 */
object AlarmMarginAdapter {
    @JvmStatic
    fun setMargin(view: View, margin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin.toInt()
        view.layoutParams = params
    }
}
