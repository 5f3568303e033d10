package app.share.node

import com.module.core.bean.Dev

/**
 * dev is passed on to BaseDeviceNode; itemType defaults to 6; e() returns childNode.
 */
data class UserInfoNvrNode (
    val    devName: String?,
    val     productCode: String?,
    override val      dev: Dev,
    val    itemType: Int = 6,
    val   childNode: List<w0.b>?,
    override  var  isChecked: Boolean = false
): BaseDeviceNode(dev){

    override fun e(): List<w0.b>? {
        return childNode
    }
}
