package cloud

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A section title of the message filter ("Select devices", "Filter by alarm types") over its
 * rows.
 */
class RootFilterNode(
    val children: MutableList<FilterGroupNode>,
    val title: String
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>
        get() = children.toMutableList()
}
