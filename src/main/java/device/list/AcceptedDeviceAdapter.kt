/*
 * Renders one row of a node-based list in one of two forms, chosen by the constructor's type. With
 * type 0 the row is an AcceptedDeviceNode drawn in its own layout: a checkbox that shows only in
 * delete mode, a device icon picked from the product code, the device name and an optional "From"
 * sender line. Any other type reports a different view type and layout, and fills the row through
 * data binding with the node itself.
 */
package device.list

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.adapter.BaseTypedNodeProvider
import app.share.node.AcceptedDeviceNode
import com.chad.library.adapter.base.entity.node.BaseNode
import app.util.AppUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

/**
 * type is fixed at construction, so itemViewType, layoutId and convert always take the same branch
 * for one instance, and every non-zero value behaves the same.
 */
class AcceptedDeviceAdapter(private val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int {
        return when (type) {
            0 -> 3
            else -> 13
        }
    }

    override fun layoutId(): Int {
        return when (type) {
            0 -> R.layout.item_accepted_devices
            else -> com.module.fenvatec.R.layout.item_info_title
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                // Smart cast; a node of any other class here throws ClassCastException.
                item as AcceptedDeviceNode
                val ivSelectNode = helper.getView<ImageView>(R.id.iv_select_single_device)
                ivSelectNode.visibility = if (item.isDeleteMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (item.isChecked) {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_selected)
                } else {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_unselected)
                }

                val productCode = item.productCode
                // With no product code the icon view keeps whatever image it already held, which
                // may come from a recycled row.
                if (productCode != null) {
                    helper.setImageResource(R.id.iv_device_type, AppUtils.getDeviceIconRes(productCode))
                }
                helper.setText(R.id.tv_select_single_device, item.devName)

                val tvGroup = helper.getView<TextView>(R.id.tv_from_name)
                // TextUtils.isEmpty treats null and "" alike, so the sender line is hidden in both
                // cases.
                if (TextUtils.isEmpty(item.fromEmail)) {
                    tvGroup.visibility = View.GONE
                } else {
                    tvGroup.visibility = View.VISIBLE
                    tvGroup.text = "From ${item.fromEmail}"
                }
            } else -> {
                // bind returns null when the item view has no binding layout, and the row is then
                // left unfilled.
                DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
                    // data binding variable id of the item
                    setVariable(4, item)
                    executePendingBindings()
                }
            }
        }
    }
}
