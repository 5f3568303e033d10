/*
 * Binds one row type of a node list through data binding: the node adapter picks this provider by
 * itemViewType and inflates layoutId, and convert hands the row to bindItem, which sets binding
 * variable 4 to the node. Clicks on viewType 1 rows become a ClickBean posted on EventBus's
 * ClickEvent/singleTextClick channel.
 */
package fenvatec.adapter

import sellevia.EventBus
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bean.ClickBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import personcenter.setting.SettingExpandTextNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * viewType 0 selects the single-check layout; every other value selects the expand-text layout.
 * itemViewType and layoutId keep the same split.
 */
class CheckItemProvider(
    private val viewType: Int
) : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return when (viewType) {
            0 -> 7
            else -> 1
        }
    }

    override val layoutId: Int get() {
        return when (viewType) {
            0 -> R.layout.item_single_check
            else -> R.layout.item_expand_text_layout
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (viewType) {
            else -> bindItem(helper, item)
        }
    }

    /**
     * Only viewType 1 takes the click branch. Other non-zero values share the expand layout but
     * fall through to super.onClick.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        when (viewType) {
            1 -> {
                (data as SettingExpandTextNode)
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
                binding?.apply {
                    // executePendingBindings pushes the node into the views right away instead of
                    // on the next frame, so the row is filled before it is measured.
                    setVariable(4, item)
                    executePendingBindings()
                }
            }

            else -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                // On the expand layout only SettingExpandTextNode items are bound; other nodes
                // leave the row's views unchanged.
                if (binding != null && item is SettingExpandTextNode) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
