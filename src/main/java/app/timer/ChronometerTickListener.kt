package app.timer

import android.widget.BaseAdapter

/**
 * A list adapter whose rows can be removed by a click: it holds the rows and tells its owner
 * about the new list and the removed position.
 */
abstract class ChronometerTickListener : BaseAdapter() {
    var items: MutableList<Any>? = null
    var onItemsChanged: ((MutableList<Any>) -> Unit)? = null
    var onItemRemoved: ((Int) -> Unit)? = null
}
