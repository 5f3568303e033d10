package cloud

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A row of the message filter: a device (with its NVR channels as [children]) or, with [type]
 * set, an alarm type.
 */
class FilterGroupNode(
    val children: List<BaseNode>,
    val name: String,
    var isSelected: Boolean,
    val cloudId: String? = null,
    val type: String? = null
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>
        get() = children.toMutableList()
}
