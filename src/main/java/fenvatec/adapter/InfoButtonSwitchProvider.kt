/*
 * Binds either an info-button row (viewType 0, row type 15) or a switch row (any other viewType,
 * row type 3) by setting binding variable 4 to the node and executing pending bindings. It has no
 * click handling of its own, and convert always goes to bindItem.
 */
package fenvatec.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import personcenter.setting.SettingSwitchNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class InfoButtonSwitchProvider(
    private val viewType: Int
) : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return when (viewType) {
            0 -> 15
            else -> 3
        }
    }

    override val layoutId: Int get() {
        return when (viewType) {
            0 -> R.layout.item_info_btn
            else -> R.layout.item_switch_layout
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (viewType) {
            else -> bindItem(helper, item)
        }
    }

    private fun bindItem(helper: BaseViewHolder, item: BaseNode) {
        when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // The info-button layout binds whatever node it gets; a null binding leaves the
                // row untouched.
                binding?.apply {
                    setVariable(4, item)
                    executePendingBindings()
                }
            }

            else -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // The switch layout is bound only for SettingSwitchNode items; any other node
                // skips binding.
                if (binding != null && item is SettingSwitchNode) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
