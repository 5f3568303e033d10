/*
 * Represents one device as a leaf list node: childNode is null, itemType defaults to 5 and
 * isChecked starts false.
 */
package app.share.node


import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.core.bean.Dev

/***
 * 单个device
 */
data class UserInfoSingleDeviceNode(
    val devName: String?,
    val productCode: String?,
    override val dev: Dev,
    val itemType: Int = 5,
    override var isChecked: Boolean = false
) : BaseDeviceNode(dev = dev) {
    override val childNode: MutableList<BaseNode>? = null
}
