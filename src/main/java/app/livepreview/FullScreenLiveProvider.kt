/*
 * Binds full-screen live rows and ties each row's player to its surface views while the row is on
 * screen. convert stores the item in the first surface's tag and gives it a ShowNvrCallback. The
 * attach and detach hooks later read that tag back as a CloudItem, so items bound here must be
 * CloudItems. Attaching sets the player's stream key and adds the player as a surface callback.
 * Detaching stops the player and removes the same callbacks, pairing the surfaces the same way for
 * doorbells.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.alert.state.BasePlayViewModel
import app.alert.state.CloudItem
import app.device.util.DeviceTypeUtils
import app.devicelist.SurfaceTouchListener
import app.json.StreamKeyBuilder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.databinding.ItemFullScreenLiveBinding
import com.module.device.devicelist.FullScreenLiveViewModel
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log

class FullScreenLiveProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val appUuid: String,
    zoomCallback: SurfaceTouchListener?,
    val viewModel: FullScreenLiveViewModel,
) : BasePlayProvider(lifecycleOwner, appUuid) {
    /**
     * The zoom callback is kept as a surface zoom listener and set on every bound surface; a null
     * callback leaves the surface with no zoom listener.
     */
    private val surfaceCallback: RSSurfaceView.OnZoomListener? = zoomCallback
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_full_screen_live

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = DataBindingUtil.bind<ItemFullScreenLiveBinding>(helper.itemView)
        binding?.let {
            val surfaceView = it.surfaceView
            it.setVariable(14, item)
            val playNode = item as BasePlayViewModel
            playNode.pendingAction = ShowNvrCallback(this)
            // The attach and detach hooks find the model only through this tag, so it must be set
            // whenever the row is bound.
            surfaceView.setTag(R.id.preview_player_id, item)
            it.lifecycleOwner = lifecycleOwner
            it.executePendingBindings()
            surfaceView.zoomListener = surfaceCallback
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Adapter-owned header, footer, empty and load-more rows have no surfaces, so they are
        // skipped.
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) {
            return
        }
        getAdapter() ?: return
        val surfaceView = holder.getView<RSSurfaceView>(R.id.surface_view)
        val surfaceView2 = holder.getView<RSSurfaceView>(R.id.surface_view2)
        // The second surface is placed as a media overlay so it draws above the first one.
        surfaceView2.setZOrderMediaOverlay(true)
        val model = surfaceView.getTag(R.id.preview_player_id) as CloudItem
        val msgId = StreamKeyBuilder.buildStreamKey(1, appUuid, model.device)
        val player = model.player
        player.setMsgId(msgId)
        Log.d("FullScreenProvider", "onViewAttachedToWindow did: ${player.deviceId}")
        // Doorbells use both surfaces: the first feeds the player's second surface callback and
        // the second feeds the player itself. Other devices use only the first surface.
        if (DeviceTypeUtils.isDoorBell(model.deviceType)) {
            surfaceView.holder.addCallback(player.secondSurfaceCallback)
            surfaceView2.holder.addCallback(player)
        } else {
            surfaceView.holder.addCallback(player)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) {
            return
        }
        val surfaceView = holder.getView<RSSurfaceView>(R.id.surface_view)
        val surfaceView2 = holder.getView<RSSurfaceView>(R.id.surface_view2)
        val youView = surfaceView.getTag(R.id.preview_player_id) as CloudItem

        // The player is stopped before its surface callbacks are removed, and the loading state is
        // reset at the end.
        youView.player.stop()

        Log.d("FullScreenProvider", "onViewDetachedFromWindow did: ${youView.player.deviceId}")
        if (DeviceTypeUtils.isDoorBell(youView.deviceType)) {
            surfaceView2.holder.removeCallback(youView.player)
            surfaceView.holder.removeCallback(youView.player.secondSurfaceCallback)
        } else {
            surfaceView.holder.removeCallback(youView.player)
        }
        youView.resetLoading()
    }
}
