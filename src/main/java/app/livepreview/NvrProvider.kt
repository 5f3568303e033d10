/*
 * Binds an NVR row made of a main surface and a ViewPager2 of channel pages, and starts or stops
 * its playback as the row enters and leaves the window. onViewHolderCreated installs the pager
 * adapter once per holder. convert then refreshes that adapter's selected node, listeners, cached
 * channels and layout mode for the bound NvrItem. The page-change callback is kept in a view tag
 * so that convert, attach and detach can each unregister the one already there. Attach records the
 * list parent and sets the stream key, and detach clears the parent and removes the surface
 * callback.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.alert.state.BasePlayViewModel
import app.alert.state.NvrItem
import app.alert.state.PlaybackRunnable
import app.json.StreamKeyBuilder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.databinding.DeviceListNvrItemBinding
import com.module.device.devicelist.adapter.VideoPagerAdapter
import com.module.device.devicelist.provider.NvrAdapter
import com.module.device.devicelist.provider.NvrPageChangedCallback
import com.module.device.devicelist.provider.NvrVideoClickListener
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log

class NvrProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val appUuid: String,
    val recyclerView: RecyclerView?
) : BasePlayProvider(lifecycleOwner, appUuid) {
    val providerTag: String = "NvrProvider"
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.device_list_nvr_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = DataBindingUtil.bind<DeviceListNvrItemBinding>(helper.itemView)
        binding?.let {
            it.setVariable(14, item)
            it.surfaceView.setTag(R.id.preview_player_id, item)
            // Child 0 of a ViewPager2 is its inner RecyclerView; turning off its overscroll
            // removes the edge effect when swiping past the first or last page.
            it.videoPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            val nvrItem = item as NvrItem
            val device = nvrItem.device
            bindPlayEntity(it.surfaceView, nvrItem)

            // The pager adapter was installed in onViewHolderCreated, so this cast requires that
            // adapter to be a VideoPagerAdapter.
            val adapter = it.videoPager2.getAdapter() as VideoPagerAdapter
            adapter.selectedNode = nvrItem
            val selectListener = NvrVideoClickListener(this, nvrItem)
            // Each bind registers a new callback that holds this nvrItem. The one from an earlier
            // bind of this holder is unregistered first, so callbacks for stale items do not pile
            // up.
            val oldCallback = it.videoPager2.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?
            if (oldCallback != null) {
                it.videoPager2.unregisterOnPageChangeCallback(oldCallback)
            }
            val pageChangedCallback = NvrPageChangedCallback(adapter, it, this, nvrItem, selectListener)
            it.videoPager2.registerOnPageChangeCallback(pageChangedCallback)
            it.videoPager2.setTag(R.id.viewpage_changed_callback_id, pageChangedCallback)

            selectListener.attachTo(it.videoPager2, adapter)
            adapter.selectListener = selectListener

            // The pending action does nothing on API levels above 25 (N_MR1). On older levels it
            // posts the pager layout unless the adapter's display mode is 0.
            nvrItem.pendingAction = action@{
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    return@action
                }
                if (adapter.displayMode != 0) {
                    postPagerLayout(it.videoPager2)
                }
            }
            val datas = nvrItem.channelItems
            Log.d("VideoPagerAdapter", "setModels size: ${datas.size}")
            val newPageSize = if (datas.isEmpty()) 0 else datas.size
            val cache = adapter.nodesByPosition
            var dataDiff = false
            // An empty list always counts as changed, so the cache is cleared; otherwise channels
            // are compared by position with !=. Example: a cache of four items and four equal
            // channels keeps the cache, while five channels, or one different object at index 2,
            // rebuild it.
            if (cache.size() != newPageSize || newPageSize == 0) {
                dataDiff = true
            } else {
                datas.forEachIndexed { index, basePlayViewModel ->
                    if (cache.get(index) != basePlayViewModel) {
                        dataDiff = true
                    }
                }
            }
            // 数据模型变化时重建缓存
            if (dataDiff) {
                cache.clear()
                for (index in 0 until newPageSize) {
                    cache.put(index, datas[index])
                }
                // pageSize is set to one less than the channel count, or 0 when there are none;
                // for example, six channels give 5.
                val scaleDiff = if (newPageSize == 0) 0 else newPageSize - 1
                adapter.pageSize = scaleDiff
            }

            // A saved layout mode of -1 means none was kept, so the mode is picked from the count.
            // More than four channels give mode 2, and four or fewer give mode 1.
            if (nvrItem.savedLayoutMode != -1) {
                adapter.switchLayoutMode(nvrItem.savedLayoutMode)
            } else {
                adapter.switchLayoutMode(if (datas.size > 4) 2 else 1)
            }
            // Visibility and playback are adjusted here only when the item is not enabled. In full
            // screen the pager and its inner RecyclerView are hidden, and the NVR device is added
            // as a callback of the main surface.
            if (!nvrItem.isEnabled) {
                if (nvrItem.fullScreen) {
                    it.videoPager2.visibility = View.GONE
                    it.videoPager2.getChildAt(0)?.visibility = View.GONE
                    it.surfaceView.holder.addCallback(device)
                } else {
                    it.videoPager2.visibility = View.VISIBLE
                    it.videoPager2.getChildAt(0)?.visibility = View.VISIBLE
                }
                var hasChannelPlaying = false
                // 全屏时只处理NVR本身，否则检查当前页内的通道
                if (nvrItem.fullScreen) {
                    if (nvrItem.isBusy()) {
                        nvrItem.resetLoading()
                    }
                } else {
                    for ((index, channel) in datas.withIndex()) {
                        // Only channels on the current page range count. An empty range (lastChannel
                        // > lastPage) counts none.
                        if (index in nvrItem.lastChannel..nvrItem.lastPage) {
                            if (channel.isReadyToPlay() && channel.getPlayer().statusHolder.active) {
                                hasChannelPlaying = true
                            }
                        }
                    }
                }
                // Playback starts if any channel in the current page range is ready and active, or
                // if the NVR device itself is active; wireless NVRs also need the alarm to be on.
                if (hasChannelPlaying || device.statusHolder.active) {
                    if (nvrItem.isWireless) {
                        if (nvrItem.isAlarmOn()) {
                            nvrItem.startPlay()
                        }
                    } else {
                        nvrItem.startPlay()
                    }
                }
            }
            it.lifecycleOwner = lifecycleOwner
            it.executePendingBindings()
        }
    }

    /**
     * Runs once when a holder is created, so each row's pager gets its own adapter built around
     * that row's binding; convert only updates it.
     */
    override fun onViewHolderCreated(helper: BaseViewHolder) {
        val binding = DataBindingUtil.bind<DeviceListNvrItemBinding>(helper.itemView) ?: return
        binding.surfaceView.zoomListener = surfaceListener
        val pagerAdapter = NvrAdapter(binding, this, lifecycleOwner, context, appUuid)
        binding.videoPager2.adapter = pagerAdapter
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) {
            return
        }
        getAdapter() ?: return
        // listParent holds the list view that contains the row while the row is attached, and it
        // is cleared on detach.
        listParent = holder.itemView.parent as ViewGroup
        val helperView = holder.getView<RSSurfaceView>(R.id.surface_view)
        val youView = helperView.getTag(R.id.preview_player_id) as NvrItem
        val viewPager = holder.getView<ViewPager2>(R.id.video_pager2)
        // 重新注册ViewPager的页面切换回调
        val oldCallback = viewPager.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?
        if (oldCallback != null) {
            // Unregistering before registering again keeps the same callback from being added a
            // second time when it is still registered.
            viewPager.unregisterOnPageChangeCallback(oldCallback)
            viewPager.registerOnPageChangeCallback(oldCallback)
        }
        val fullScreen = youView.fullScreen
        var hasChannelReady = false
        if (!fullScreen) {
            // Outside full screen, hasSurface is cleared and the channels in the current page
            // range are checked for one that is ready and active.
            youView.hasSurface = false
            for ((index, channel) in youView.channelItems.withIndex()) {
                if (index in youView.lastChannel..youView.lastPage) {
                    if (channel.isReadyToPlay() && channel.getPlayer().statusHolder.active) {
                        hasChannelReady = true
                    }
                }
            }
        }
        val player = youView.device
        val did = youView.channelId
        // The NVR's stream key is built from its channelId, where the full-screen provider uses
        // the device.
        val msgId = StreamKeyBuilder.buildStreamKey(1, appUuid, did)
        player.setMsgId(msgId)
        if (hasChannelReady || youView.device.statusHolder.active) {
            if (youView.isWireless) {
                // As in convert, wireless devices start only while the alarm is on.
                if (youView.isAlarmOn()) {
                    youView.startPlay()
                }
            } else {
                youView.startPlay()
            }
        }
        // Only in full screen does the main surface feed the NVR device, as convert does for a
        // full-screen item that is not enabled.
        if (youView.fullScreen) {
            helperView.holder.addCallback(youView.device)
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
        listParent = null
        val helperView = holder.getView<RSSurfaceView>(R.id.surface_view)
        val youView = helperView.getTag(R.id.preview_player_id) as BasePlayViewModel

        val viewPager = holder.getView<ViewPager2>(R.id.video_pager2)
        val oldCallback = viewPager.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?
        if (oldCallback != null) {
            // The callback is unregistered but stays in the tag, so the next attach can register
            // it again.
            viewPager.unregisterOnPageChangeCallback(oldCallback)
        }
        // A PlaybackRunnable with argument 1 is posted to run 20 ms later. Playback is stopped
        // right away only when no start is pending.
        helperView.postDelayed(PlaybackRunnable(youView, 1), 20L)

        if (!youView.pendingStart) {
            youView.stopPlay()
        }
        helperView.holder.removeCallback(youView.getPlayer())
        youView.resetLoading()
    }
}
