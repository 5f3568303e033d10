package app.list.adapter

import android.widget.ImageView
import app.adapter.BaseTypedNodeProvider
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.util.AppUtils
import cloud.RootFilterNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

/**
 * Parent-row provider shared by several node lists; [type] picks the list. 1: an NVR shared with
 * one person, ticked when all its channels are. 0: a section title of the message filter. Other
 * list types are added by their screens.
 */
class NodeAdapterFirst(private val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int = when (type) {
        0 -> 1
        1 -> 6
        else -> -1
    }

    override fun layoutId(): Int = when (type) {
        0 -> R.layout.filter_item_first
        1 -> R.layout.item_user_nvr
        else -> 0
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> helper.setText(R.id.tv_filter_title, (item as RootFilterNode).title)
            1 -> {
                item as UserInfoNvrNode
                item.productCode?.let { helper.setImageResource(R.id.iv_device_type, AppUtils.getDeviceIconRes(it)) }
                helper.setText(R.id.tv_device_name, item.devName)
                val channels = item.childNode?.filterIsInstance<UserInfoChannelNode>().orEmpty()
                val checked = channels.count { it.isChecked }
                helper.getView<ImageView>(R.id.iv_select_device).setImageResource(
                    when {
                        checked == 0 -> R.drawable.ic_checkbox_unselected
                        checked == channels.size -> R.drawable.ic_checkbox_selected
                        else -> R.drawable.ic_checkbox_part_selected
                    }
                )
                helper.setImageResource(R.id.iv_expand, if (item.isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand)
            }
        }
    }
}
