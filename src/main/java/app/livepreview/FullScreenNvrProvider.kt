/*
 * Supplies full-screen NVR items of view type 6. Each item holds a `ViewPager2` whose pages show
 * the group's channels. A pager adapter is created once per holder; `convert` then loads the
 * group's children into it, wires page-change and click listeners, and chooses a layout mode and a
 * starting page. Playback follows the shared `isPlaying` flag on bind and on attach. Attach and
 * detach re-register or drop the page-change callback that is stored in the pager's tag.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.alert.state.GroupItem
import app.devicelist.PlayEntityListener
import app.json.StreamKeyBuilder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.databinding.ItemFullScreenNvrBinding
import com.module.device.devicelist.FullScreenLiveViewModel
import com.module.device.devicelist.adapter.FullScreenVideoPagerAdapter
import com.module.device.devicelist.provider.FullScreenNvrAdapter
import com.module.device.devicelist.provider.FullScreenNvrPageChangedCallback
import com.module.device.devicelist.provider.FullScreenNvrVideoClickListener
import com.tencent.mars.xlog.Log

class FullScreenNvrProvider(
    owner: LifecycleOwner,
    appUuid: String,
    val pageListener: PlayEntityListener?,
    val fullScreenLiveViewModel: FullScreenLiveViewModel,
) : BasePlayProvider(owner, appUuid) {


    private val owner4 = owner
    private val appUuid2 = appUuid

    val logTag2 = "FullScreenNvrProvider"

    override val itemViewType = 6
    override val layoutId = R.layout.item_full_screen_nvr

    /**
     * When true, `convert` forces layout mode 0 and ignores the group's saved mode.
     */
    var oneChannel = false
    /**
     * This is a channel position, not a page; `convert` divides it by the page span to find the
     * page.
     */
    var selectedIndex = 0

    /**
     * The pager adapter is created once per holder and reused by every later `convert` on that
     * holder.
     */
    override fun onViewHolderCreated(helper: BaseViewHolder) {
        val binding = DataBindingUtil.bind<ItemFullScreenNvrBinding>(helper.itemView)
            ?: return
        val adapter = FullScreenNvrAdapter(
            binding,
            this,
            owner4,
            context,
            appUuid2
        )

        binding.videoPager2.apply {
            this.adapter = adapter
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as BaseNode
        val binding = DataBindingUtil.bind<ItemFullScreenNvrBinding>(helper.itemView) ?: return
        binding.setVariable(14, node)
        // `onViewAttachedToWindow` reads this tag back from the item view and casts it to
        // `GroupItem`.
        binding.nestedScrollHost.setTag(R.id.preview_player_id, node)

        val pager = binding.videoPager2
        // Child 0 of a `ViewPager2` is its internal `RecyclerView`, which is where the overscroll
        // glow is turned off.
        pager.getChildAt(0).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        val groupItem = node as GroupItem
        // The cast throws unless the pager's adapter is a `FullScreenVideoPagerAdapter`.
        val adapter = pager.adapter as FullScreenVideoPagerAdapter
        // On API 25 and below, when the display mode is not 0, the pager is re-laid out 200 ms
        // after playback is flagged.
        groupItem.pendingAction = {
            fullScreenLiveViewModel.isPlaying.value = true
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && adapter.displayMode != 0)
                postPagerLayout(binding.videoPager2)
        }

        (pager.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?)?.let {
            // The callback from an earlier bind is unregistered first, so a rebound holder never
            // fires two page callbacks.
            pager.unregisterOnPageChangeCallback(it)
        }

        val callback = FullScreenNvrPageChangedCallback(this, adapter, groupItem)
        pager.registerOnPageChangeCallback(callback)
        // The callback is kept in the tag so attach, detach and the next bind can find it.
        pager.setTag(R.id.viewpage_changed_callback_id, callback)

        val clickListener = FullScreenNvrVideoClickListener(this, groupItem).apply {
            attachTo(pager, adapter)
        }

        adapter.selectListener = clickListener
        adapter.selectedNode = groupItem

        val children = groupItem.children

        val log = "setModels size: ${children.size}"
        Log.d("VideoPagerAdapter", log)
        // The position map is rebuilt only when its size differs, the group is empty, or some
        // position holds an unequal node. For example, three unchanged children skip the rebuild.
        // On a rebuild, `pageSize` becomes size minus 1, so 3 children give 2 and an empty group
        // gives 0.
        fun setModels() {
            val newSize = children.isEmpty().let { isEmpty ->
                if (isEmpty) 0
                else children.size
            }

            val nodesByPosition = adapter.nodesByPosition

            fun notSameList(): Boolean {
                var change = false
                children.forEachIndexed { index, childNode ->
                    if (nodesByPosition[index] != childNode) {
                        change = true
                    }
                }
                return change
            }

            if (newSize != nodesByPosition.size() || newSize <= 0 || notSameList()) {
                nodesByPosition.clear()
                for (i in 0 until newSize) {
                    nodesByPosition.put(i, children[i])
                }
                adapter.pageSize = if (newSize == 0) 0 else newSize - 1
            }

        }
        setModels()


        // Reset to the first layout mode, restore the item's last one, or pick one by child count
        if (oneChannel) adapter.switchLayoutMode(0)
        else {
            // A value of -1 means the group has no saved layout mode.
            val lastState = groupItem.lastState

            if (lastState != -1)
                adapter.switchLayoutMode(lastState)
            else {
                // Small groups use mode 1 and larger ones mode 2. For example, 6 children give
                // mode 2.
                val layoutMode = if (children.size <= 4) {
                    1
                } else {
                    2
                }
                adapter.switchLayoutMode(layoutMode)
            }
        }

        // Calculate the correct page to navigate to, based on saved position
        val pageLayoutMode = adapter.getLayoutMode(adapter.getItemViewType(0))
        // Integer division maps the saved position to a page: selectedIndex 5 with span 4 gives
        // page 1.
        val targetPage = selectedIndex / pageLayoutMode.span
        // The pager jumps to the page without animation, so no intermediate pages are shown.
        pager.setCurrentItem(targetPage, false)

        // If playback is already on, start it for this item
        if (fullScreenLiveViewModel.isPlaying.value == true)
            // Binding while already playing starts the new group immediately, so it doesn't wait
            // for the attach step.
            groupItem.startPlay()

        // Setting the owner lets LiveData in the layout update; the pending bindings are then
        // applied at once instead of on the next frame.
        binding.lifecycleOwner = owner4
        binding.executePendingBindings()
    }

    /**
     * This differs from the base class: it uses the group's player and channel, and it starts only
     * when full-screen playback is already on.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) return

        // If the adapter is not attached, return to avoid processing when the adapter is null
        if (adapter == null) return

        // Cast and store the parent view of the current item view
        listParent = holder.itemView.parent as ViewGroup

        // The item's root, the nested scroll host, holds the play entity that convert stored
        val container = holder.itemView as FrameLayout

        // Retrieve the play entity of the item from the tag
        val groupItem = container.getTag(R.id.preview_player_id) as GroupItem

        // Build the stream key for the group's player
        val streamKey = StreamKeyBuilder.buildStreamKey(1, appUuid2, groupItem.groupChannelNo)
        groupItem.groupPlayer.streamKey = streamKey

        if (fullScreenLiveViewModel.isPlaying.value == true) {
            groupItem.startPlay()
        }

        val viewPager = holder.getView<ViewPager2>(R.id.video_pager2)
        val callback =
            viewPager.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?

        callback?.let {
            // Unregistering and then registering leaves the callback registered exactly once, even
            // if the detach step was skipped.
            viewPager.unregisterOnPageChangeCallback(it)
            viewPager.registerOnPageChangeCallback(it)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) return

        val viewPager = holder.getView<ViewPager2>(R.id.video_pager2)
        (viewPager.getTag(R.id.viewpage_changed_callback_id) as ViewPager2.OnPageChangeCallback?)?.let {
            // Only the page callback is removed; playback is not stopped and the base detach steps
            // are not run.
            viewPager.unregisterOnPageChangeCallback(it)
        }
    }

}
