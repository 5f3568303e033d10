/*
 * Binds an info-text row (viewType 0, row type 14) or a switch-with-tips row (any other viewType,
 * row type 4). convert always forwards to bindItem, which sets binding variable 4 to the node and
 * executes pending bindings so the views are filled before layout.
 */
package fenvatec.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.list.items.SwitchWithTipsItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class InfoTextProvider(
    private val viewType: Int
) : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return when (viewType) {
            0 -> 14
            else -> 4
        }
    }

    override val layoutId: Int get() {
        return when (viewType) {
            0 -> R.layout.item_info_text
            else -> R.layout.item_switch_tips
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
                // Any node type is bound on the info-text layout.
                binding?.apply {
                    setVariable(4, item)
                    executePendingBindings()
                }
            }

            else -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // The tips layout accepts only SwitchWithTipsItem; other nodes are not bound, and
                // a null binding is skipped too.
                if (binding != null && item is SwitchWithTipsItem) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
