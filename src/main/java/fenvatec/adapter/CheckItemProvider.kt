package fenvatec.adapter

import sellevia.EventBus
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bean.ClickBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import personcenter.setting.SettingExpandTextNode

/**
 * viewType 0 selects the single-check layout; every other value selects the expand-text layout.
 * d() and e() keep the same split.
 */
class CheckItemProvider(
    private val viewType: Int
) : a1.b() {
    override fun d(): Int {
        return when (viewType) {
            0 -> 7
            else -> 1
        }
    }

    override fun e(): Int {
        return when (viewType) {
            0 -> R.layout.item_single_check
            else -> R.layout.item_expand_text_layout
        }
    }

    /**
     * Every viewType goes to bindItem; this when has no other branch.
     */
    override fun b(helper: BaseViewHolder, item: w0.b) {
        when (viewType) {
            else -> bindItem(helper, item)
        }
    }

    /**
     * Only viewType 1 takes the click branch. Other non-zero values share the expand layout but
     * fall through to super.g.
     */
    override fun g(helper: BaseViewHolder, view: View, data: w0.b, position: Int) {
        when (viewType) {
            1 -> {
                (data as SettingExpandTextNode)
                EventBus.groupEvent("ClickEvent", "singleTextClick", ClickBean::class.java)
                // The click event's page code is always null here, so this always fails.
                throw NullPointerException("pageCode")
            }

            else -> {
                super.g(helper, view, data, position)
            }
        }
    }


    /**
     * Variable id 4 must exist in both layouts. Non-zero types bind only SettingExpandTextNode
     * items; other items leave the view as it was.
     */
    private fun bindItem(helper: BaseViewHolder, item: w0.b) {
        when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                binding?.apply {
                    setVariable(4, item)
                    executePendingBindings()
                }
            }

            else -> {
                val binding =
                    DataBindingUtil.bind<ViewDataBinding>(helper.itemView)
                if (binding != null && item is SettingExpandTextNode) {
                    binding.setVariable(4, item)
                    binding.executePendingBindings()
                }
            }
        }
    }
}
