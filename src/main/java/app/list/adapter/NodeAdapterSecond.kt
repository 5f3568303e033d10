package app.list.adapter

import app.adapter.BaseTypedNodeProvider
import app.share.node.UserInfoSingleDeviceNode
import app.util.AppUtils
import cloud.FilterGroupNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

/**
 * Leaf-row provider shared by several node lists; [type] picks the list. 1: a single device
 * shared with one person. 0: a device or alarm type row of the message filter, with its channels
 * folded under it. 2: a settings switch with its tips line (view type 102), whose rows unfold under
 * it (deterrence's siren). Other list types are added by their screens.
 */
class NodeAdapterSecond(private val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int = when (type) {
        0 -> 2
        1 -> 5
        2 -> 102
        else -> -1
    }

    override fun layoutId(): Int = when (type) {
        0 -> R.layout.filter_item_second
        1 -> R.layout.item_user_devices
        2 -> com.module.fenvatec.R.layout.item_switch_tips
        else -> 0
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                item as FilterGroupNode
                helper.setText(R.id.tv_second_text, item.name)
                helper.setImageResource(
                    R.id.iv_second_check,
                    if (item.isSelected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
                )
                helper.setGone(R.id.iv_second_put_away, item.children.isEmpty())
                helper.setImageResource(R.id.iv_second_put_away, if (item.isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand)
            }
            1 -> {
                item as UserInfoSingleDeviceNode
                item.productCode?.let { helper.setImageResource(R.id.iv_user_devices, AppUtils.getDeviceIconRes(it)) }
                helper.setText(R.id.tv_user_devices, item.devName)
                helper.setImageResource(
                    R.id.iv_select_user_devices,
                    if (item.isChecked) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
                )
            }
            2 -> androidx.databinding.DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(helper.itemView)?.apply {
                setVariable(4, item)
                executePendingBindings()
            }
        }
    }
}
