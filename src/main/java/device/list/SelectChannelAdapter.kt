/*
 * Renders a channel row for a node-based list. Type 0 shows a ShareChannelNode with a checkbox
 * image that follows isChecked and a label with its name. Any other type uses a separate layout
 * filled by data binding with the node.
 */
package device.list

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.adapter.BaseTypedNodeProvider
import app.share.node.ShareChannelNode
import com.chad.library.adapter.base.entity.node.BaseNode

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

/**
 * Because type is set once, every call on an instance takes the same branch, and all non-zero
 * values act alike.
 */
class SelectChannelAdapter(val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int {
        return when (type) {
            0 -> 2
            else -> 101
        }
    }

    override fun layoutId(): Int {
        return when (type) {
            0 -> R.layout.item_select_channel
            else -> com.module.fenvatec.R.layout.item_next
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                // Smart cast; any other node class throws ClassCastException.
                item as ShareChannelNode
                val channelId = item.chnId
                val channelName = item.chnName
                val ivSelectNode = helper.getView<ImageView>(R.id.iv_select_channel)
                if (item.isChecked) {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_selected)
                } else {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_unselected)
                }
                val tvChannelName = helper.getView<TextView>(R.id.tv_select_channel)
                // A channel whose name is null or empty shows its id instead.
                tvChannelName.text = if (TextUtils.isEmpty(channelName)) {
                    channelId
                } else {
                    channelName
                }
            } else -> {
                // bind gives null when the view has no binding layout, and then nothing is set.
                DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
                    // data binding variable id of the item
                    setVariable(4, item)
                    executePendingBindings()
                }
            }
        }
    }
}
