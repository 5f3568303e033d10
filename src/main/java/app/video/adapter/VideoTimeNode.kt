package app.video.adapter

import w0.a_2
import w0.b

/**
 * isSelected is a var in a data class, so changing it changes equals and hashCode.
 */
data class VideoTimeNode(
    val title: String,
    val isSelecting: Boolean,
    var isSelected: Boolean,
    val childNode: List<b>?
) : a_2() {
    /**
     * Convenience form that starts neither selecting nor selected.
     */
    constructor(title: String, childNode: ArrayList<b>) : this(title, false, false, childNode)

    override fun e(): List<b>? = childNode
}
