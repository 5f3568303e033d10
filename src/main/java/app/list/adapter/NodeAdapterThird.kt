package app.list.adapter

import app.adapter.BaseTypedNodeProvider
import cloud.CloudDevice
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

/**
 * Third-level row provider shared by several node lists; [type] picks the list. 0: an NVR channel
 * of the message filter. Other list types are added by their screens.
 */
class NodeAdapterThird(private val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int = when (type) {
        0 -> 3
        else -> -1
    }

    override fun layoutId(): Int = when (type) {
        0 -> R.layout.filter_item_third
        else -> 0
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                item as CloudDevice
                helper.setText(R.id.tv_third_text, item.name)
                helper.setImageResource(
                    R.id.iv_third_check,
                    if (item.isSelected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
                )
            }
        }
    }
}
