/*
 * Binds either an indicator seek-bar row (viewType 0) or a single-text row (any other viewType)
 * through binding variable 4. For viewType 1, a click casts the node to SettingSingleTextNode and
 * posts a ClickBean with its id, pageCode (null sent as an empty string) and hasSubPage on
 * EventBus's ClickEvent/singleTextClick channel.
 */
package fenvatec.adapter

import sellevia.EventBus
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bean.ClickBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import personcenter.setting.SettingSingleTextNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class SeekBarTextProvider(
    private val viewType: Int
) : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return when (viewType) {
            1 -> 2
            else -> 2
        }
    }

    override val layoutId: Int get() {
        return when (viewType) {
            0 -> R.layout.item_indicator_seek_bar
            else -> R.layout.item_single_text_layout
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (viewType) {
            else -> bindItem(helper, item)
        }
    }

    /**
     * Only viewType 1 takes the click branch; 0 and all other values fall through to super.onClick.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        when (viewType) {
            1 -> {
                (data as SettingSingleTextNode)
                EventBus.get("ClickEvent", "singleTextClick", ClickBean::class.java)
                    .post(ClickBean(data.id, data.pageCode ?: "", data.hasSubPage))
            }

            else -> {
                super.onClick(helper, view, data, position)
            }
        }
    }


    private fun bindItem(helper: BaseViewHolder, item: BaseNode) {
        when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // The seek-bar layout binds any node, and executePendingBindings applies the
                // variable at once instead of on the next frame.
                binding?.apply {
                    setVariable(4, item)
                    executePendingBindings()
                }
            }

            else -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // The single-text layout binds only SettingSingleTextNode items; other nodes, or a
                // null binding, skip the update.
                if (binding != null && item is SettingSingleTextNode) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
