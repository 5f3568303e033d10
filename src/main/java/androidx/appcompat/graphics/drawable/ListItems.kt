package androidx.appcompat.graphics.drawable

import app.list.items.SwitchItem

/**
 * Outlined list helpers of the settings and list screens.
 */
object ListItems {
    /** Clears the old list and hands back a fresh one for the rebuilt items. */
    @JvmStatic
    fun <T> clearForRebuild(list: MutableList<T>): ArrayList<T> {
        list.clear()
        return ArrayList()
    }

    /** A switch row of the given view type from a looked-up title; the title must not be null. */
    @JvmStatic
    fun switchItem(title: String?, expression: String, id: Int, label: String?, type: Int): SwitchItem {
        checkNotNull(title) { expression }
        return SwitchItem(id, label, type)
    }
}
