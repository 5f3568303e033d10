package cloud

import app.tree.TreeNode

class CloudDevice(
    val name: String?,
    cloudId: String,
    var on: Boolean,
    val order: Int
) : TreeNode() {

    /**
     * A device is always a leaf and never has child nodes.
     */
    override val children: List<TreeNode>?
        get() = null
}
