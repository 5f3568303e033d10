/*
 * Leaf entry in the share tree for an accepted device, with itemType 3 by default. It also carries
 * mutable checked and delete-mode flags.
 */
package app.share.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * cloudId, fromEmail and isChecked override the open members of ShareNode. isChecked becomes a var
 * here so the selection can change.
 */
data class AcceptedDeviceNode(
    override val cloudId: String,
    val did: String,
    val devName: String?,
    val productCode: String?,
    val channelList: List<Int>,
    override val fromEmail: String?,
    val itemType: Int = 3,
    override var isChecked: Boolean = false,
    var isDeleteMode: Boolean = false
): ShareNode(cloudId, did, fromEmail) {

    /**
     * Returning null marks this node as having no children to expand.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
