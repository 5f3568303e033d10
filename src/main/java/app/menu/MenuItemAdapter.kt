/*
 * Supplies the layout, view type and binding for one of three kinds of node list row, chosen once
 * by the providerType constructor value. layoutId and itemViewType map the same providerType cases
 * to a layout and a view type id. convert forwards every item to bindItem, which either binds
 * through data binding or sets the holder's views directly.
 */
package app.menu

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapter.BaseTypedNodeProvider
import app.share.node.ShareSingleDeviceNode
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import app.devicesettings.ui.PopupMenuItem
import com.module.basicfunction.databinding.LayoutPopupMenuItemBinding
import com.module.device.R as DeviceR
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Item provider for three list types, selected by [providerType]:
 * 0 popup menu item, 1 selectable shared device, else schedule list item.
 */
class MenuItemAdapter(
    val providerType: Int,
) : BaseTypedNodeProvider() {
    override fun layoutId(): Int {
        return when (providerType) {
            0 -> R.layout.layout_popup_menu_item
            1 -> DeviceR.layout.item_select_devices
            else -> com.module.fenvatec.R.layout.item_schedule_list
        }
    }

    /**
     * View type ids are swapped relative to providerType: 0 gives 1, 1 gives 0, and anything else
     * gives 16.
     */
    override fun itemViewType(): Int {
        return when (providerType) {
            0 -> 1
            1 -> 0
            else -> 16
        }
    }

    /**
     * Every branch casts to BaseNode. bindItem then chooses the real binding by providerType.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (providerType) {
            0 -> bindItem(helper, item as BaseNode)
            1 -> bindItem(helper, item as BaseNode)
            else -> bindItem(helper, item as BaseNode)
        }
    }

    fun bindItem(helper: BaseViewHolder, item: BaseNode) {
        when (providerType) {
            0 -> {
                // Binds the existing item view. The cast assumes the popup menu item binding, and
                // the view's context must be a LifecycleOwner or the cast throws.
                val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                val popupBinding = binding as LayoutPopupMenuItemBinding
                val owner = popupBinding.root.context as LifecycleOwner
                popupBinding.setItem(item as PopupMenuItem)
                // The lifecycle owner lets LiveData in the binding update the row.
                // executePendingBindings applies the values now rather than on the next frame, so
                // the row is correct before it is drawn.
                popupBinding.lifecycleOwner = owner
                popupBinding.executePendingBindings()
            }
            1 -> {
                val shareDeviceNode = item as ShareSingleDeviceNode
                val ivSelectSingleDevice =
                    helper.getView<ImageView>(DeviceR.id.iv_select_single_device)
                // Both states set an icon explicitly, so a recycled row never keeps the previous
                // item's checkbox.
                if (shareDeviceNode.isChecked) ivSelectSingleDevice.setImageResource(DeviceR.drawable.ic_checkbox_selected) else ivSelectSingleDevice.setImageResource(
                    DeviceR.drawable.ic_checkbox_unselected
                )
                // Without a product code, the device-type icon is cleared so the recycled row's
                // icon is not kept.
                shareDeviceNode.productCode?.let {
                    helper.setImageResource(
                        DeviceR.id.iv_device_type,
                        AppUtils.getDeviceIconRes(it)
                    )
                } ?: helper.getView<ImageView>(DeviceR.id.iv_device_type).setImageDrawable(null)
                helper.setText(DeviceR.id.tv_select_single_device, shareDeviceNode.devName)
                val tvFromName = helper.getView<TextView>(DeviceR.id.tv_from_name)
                // A null or empty remark hides the sender line; otherwise the line shows "From "
                // plus the remark. VISIBLE is set again in that case because rows are recycled.
                if (TextUtils.isEmpty(shareDeviceNode.remark)) {
                    tvFromName.visibility = View.GONE
                } else {
                    tvFromName.visibility = View.VISIBLE
                    tvFromName.text = "From " + shareDeviceNode.remark
                }
            }
            else -> {
                val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // A null binding is skipped and the row is left unbound.
                if (binding != null) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
