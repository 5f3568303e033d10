package app.share.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Default itemType 0; childNode is null because this node holds no child list.
 */
data class ShareSingleDeviceNode(
    override val cloudId: String,
    val did: String,
    val devName: String?,
    val productCode: String?,
    override val fromEmail: String?,
    val itemType: Int = 0,
    override var isChecked: Boolean = false
) : ShareNode(cloudId, did, fromEmail) {

    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
