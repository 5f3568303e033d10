package cloud

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One NVR channel in the message filter tree: [channel] of the device [cloudId].
 */
class CloudDevice(
    val name: String?,
    val cloudId: String,
    var isSelected: Boolean,
    val channel: Int
) : BaseNode() {

    /**
     * A device is always a leaf and never has child nodes.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
