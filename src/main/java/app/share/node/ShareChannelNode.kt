/*
 * Leaf entry for one channel in a share tree, identified by cloudId and chnId, with a mutable
 * checked flag.
 */
package app.share.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Default itemType 2; it extends BaseNode directly, not ShareNode.
 */
data class ShareChannelNode(
    val cloudId: String,
    val chnId: String,
    var isChecked: Boolean,
    val channelNo: Int,
    val chnName: String?,
    val itemType: Int = 2,
) : BaseNode() {
    /**
     * A null child list means this node cannot expand.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
