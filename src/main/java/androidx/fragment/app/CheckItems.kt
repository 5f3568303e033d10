package androidx.fragment.app

import android.view.View
import app.list.items.CheckItem
import util.ResourceUtils

/**
 * Outlined item helper: a check row titled with a string resource, without a sub label.
 */
object CheckItems {
    @JvmStatic
    fun titled(resId: Int, formatArg: Any?, expression: String, id: Int, subLabel: String?, mask: Int): CheckItem {
        val label = checkNotNull(ResourceUtils.getString(resId, formatArg)) { expression }
        return CheckItem(label, id, View.GONE, subLabel ?: "")
    }
}
