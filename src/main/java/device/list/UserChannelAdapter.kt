/*
 * Renders a channel row for a node-based list. Type 0 shows a UserInfoChannelNode with a checkbox
 * image that follows isChecked, its name with the id as fallback, and a state label that is hidden
 * once the channel is accepted. Any other type uses a separate layout filled by data binding with
 * the node.
 */
package device.list

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.adapter.BaseTypedNodeProvider
import app.share.node.UserInfoChannelNode
import com.chad.library.adapter.base.entity.node.BaseNode

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

class UserChannelAdapter(private val type: Int) : BaseTypedNodeProvider() {

    override fun itemViewType(): Int {
        return when (type) {
            0 -> 4
            else -> 100
        }
    }

    override fun layoutId(): Int {
        return when (type) {
            0 -> R.layout.item_user_channel
            else -> com.module.fenvatec.R.layout.item_switch
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                // Smart cast; any other node class throws ClassCastException.
                item as UserInfoChannelNode
                val channelId = item.chnId
                val channelName = item.chnName
                val ivSelectNode = helper.getView<ImageView>(R.id.iv_select_channel)
                if (item.isChecked) {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_selected)
                } else {
                    ivSelectNode.setImageResource(R.drawable.ic_checkbox_unselected)
                }

                val tvChannelName = helper.getView<TextView>(R.id.tv_select_channel)
                // A null or empty name falls back to the channel id.
                tvChannelName.text = if (TextUtils.isEmpty(channelName)) {
                    channelId
                } else {
                    channelName
                }

                // setGone hides the state label when accepted is true and shows it otherwise.
                helper.setGone(R.id.tv_channel_state, item.accepted)
            } else -> {
                // bind gives null when the view has no binding layout, and the row is then left
                // unfilled.
                DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
                    // data binding variable id of the item
                    setVariable(4, item)
                    executePendingBindings()
                }
            }
        }

    }
}
