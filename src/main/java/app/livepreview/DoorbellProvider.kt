/*
 * Supplies rows of view type 3 by building a `DoorbellItemView` in code and handing it the bound
 * node and lifecycle owner. The attach and detach overrides return without calling the base class.
 * As a result, the base's stream-key, start, stop and surface-callback steps never run for these
 * rows, so the item view owns its playback.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.alert.state.BasePlayViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.devicelist.widget.DoorbellItemView

@SuppressLint("ClickableViewAccessibility")
class DoorbellProvider(
    owner: LifecycleOwner,
    appUuid: String
) : BasePlayProvider(owner, appUuid) {
    /**
     * This id must not clash with the other providers' view types in the same adapter.
     */
    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.device_list_doorbell_item

    private val owner2 = owner

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another type is mapped to view type 3.
        val node = item as BasePlayViewModel
        val group = helper.itemView as DoorbellItemView
        group.bindPlayEntity(owner2, node)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view is built directly, so this override does not use `layoutId`.
        return BaseViewHolder(DoorbellItemView(context, null))
    }

    /**
     * Special item types return early, and other rows also do nothing. Calling super here would
     * re-enable the base's automatic start.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW
        ) return


    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW
        ) return


    }
}
