/*
 * Share-tree entry whose child list comes from the caller. Unlike the leaf nodes, it can hold
 * children; its itemType defaults to 1.
 */
package app.share.node

import com.chad.library.adapter.base.entity.node.BaseNode

data class ShareNvrNode(
    override val cloudId: String,
    val did: String,
    val devName: String?,
    val productCode: String?,
    override val childNode: MutableList<BaseNode>?,
    override val fromEmail: String?,
    val itemType: Int = 1,
    override var isChecked: Boolean = false
) : ShareNode(cloudId, did, fromEmail) {
}
