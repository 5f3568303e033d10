package app.share.node

import com.module.core.bean.Dev
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * dev is passed on to BaseDeviceNode; itemType defaults to 6; childNode is the BaseNode child list.
 */
data class UserInfoNvrNode (
    val    devName: String?,
    val     productCode: String?,
    override val      dev: Dev,
    override val   childNode: MutableList<BaseNode>?,
    val    itemType: Int = 6,
    override  var  isChecked: Boolean = false
): BaseDeviceNode(dev){
}
