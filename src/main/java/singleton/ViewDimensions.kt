package singleton

import android.view.View
import android.view.ViewGroup

/**
 * Layout sizes set from bindings.
 */
object ViewDimensions {
    /** Leaves a gap of [height] px below [view]: the divider between rounded setting rows. */
    @JvmStatic
    fun setDividerHeight(view: View, height: Float) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = height.toInt()
    }
}
