/*
 * Supplies full-screen doorbell pages of view type 5. Each item view is sized to fill its parent
 * and bound to its node. When the node's pending action runs, it marks the shared full-screen
 * model as playing. As in the plain doorbell provider, attach and detach skip the base class
 * entirely, so this provider never starts or stops playback on visibility changes.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.alert.state.BasePlayViewModel
import app.devicelist.SurfaceTouchListener
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.devicelist.FullScreenLiveViewModel
import com.module.device.devicelist.widget.FullScreenDoorbellItemView

class FullScreenDoorbellProvider(
    owner: LifecycleOwner,
    appUuid: String,
    listener: SurfaceTouchListener?,
    private val fullScreenLiveViewModel: FullScreenLiveViewModel,
) : BasePlayProvider(owner, appUuid) {

    private val owner3 = owner

    /**
     * This type must differ from the NVR provider's type 6 and the other types registered in the
     * same adapter.
     */
    override val itemViewType: Int = 5
    override val layoutId: Int = R.layout.item_full_screen_doorbell

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as BasePlayViewModel
        val itemView = helper.itemView as FullScreenDoorbellItemView
        itemView.bindPlayEntity(owner3, node)
        // The action is replaced on every bind. It sets only the shared `isPlaying` flag, which
        // the NVR provider also reads to decide whether to start its items.
        node.pendingAction = {
            fullScreenLiveViewModel.isPlaying.value = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = FullScreenDoorbellItemView(context, null)
        // Both dimensions use MATCH_PARENT so each page takes the full screen.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return BaseViewHolder(itemView)
    }

    /**
     * This override intentionally does nothing for normal rows, and super is not called.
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
