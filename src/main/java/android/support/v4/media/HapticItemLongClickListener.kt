/*
 * Gives haptic feedback on a list item's long press and consumes the event. The companion holds
 * static helpers for a non-null map lookup and string joins.
 */
package android.support.v4.media

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import java.util.HashMap

class HapticItemLongClickListener : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // performHapticFeedback does nothing on a view with haptic feedback disabled, so it is
        // switched on first.
        view.isHapticFeedbackEnabled = true
        // Long-press feedback, ignoring the global haptic setting.
        view.performHapticFeedback(0, 2)
        // Returning true marks the long click as handled.
        return true
    }

    companion object {
        @JvmStatic
        fun requireValue(key: Int, map: HashMap<Any?, Any?>): Any {
            // Throws NullPointerException when the key is absent or maps to null.
            return map[key]!!
        }

        @JvmStatic
        fun concat(prefix: String, middle: Int, suffix: String) = "$prefix$middle$suffix"

        @JvmStatic
        fun appendBoth(sb: StringBuilder, first: String, second: String): String {
            // The builder is changed in place, so any earlier content stays at the front of the
            // returned string.
            sb.append(first)
            sb.append(second)
            return sb.toString()
        }
    }
}
