/*
 * Leaf channel entry for a user-info tree. It adds an accepted flag, uses itemType 4 by default,
 * and has no children.
 */
package app.share.node

import com.chad.library.adapter.base.entity.node.BaseNode

data class UserInfoChannelNode(
    val cloudId: String,
    val chnId: String,
    val chnName: String?,
    val channelNo: Int,
    val accepted: Boolean,
    val itemType: Int = 4,
    var isChecked: Boolean = false,
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
