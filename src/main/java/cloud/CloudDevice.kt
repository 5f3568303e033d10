package cloud

import com.chad.library.adapter.base.entity.node.BaseNode

class CloudDevice(
    val name: String?,
    cloudId: String,
    var on: Boolean,
    val order: Int
) : BaseNode() {

    /**
     * A device is always a leaf and never has child nodes.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
