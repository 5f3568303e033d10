/*
 * Expandable tree node for one time group, holding a title, selection flags and child nodes;
 * isSelect and childNodes simply read and write isSelected and childNode.
 */
package app.video.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.BaseExpandNode

data class VideoTimeNode(
    val title: String,
    val isSelecting: Boolean,
    var isSelected: Boolean,
    override val childNode: MutableList<BaseNode>?
) : BaseExpandNode() {
    val childNodes get() = childNode
    var isSelect: Boolean
        get() = isSelected
        set(value) { isSelected = value }
    /**
     * Builds a node that is neither in selecting mode nor selected.
     */
    constructor(title: String, childNode: ArrayList<BaseNode>) : this(title, false, false, childNode)
}
