/*
 * Reacts to page changes in the device-list NVR pager. It ignores repeats of the same position and
 * records the page's first and last positions and page state in the NvrItem. It then selects the
 * new page's first cell through the click listener and marks the item as showing only in layout
 * mode 0.
 */
package com.module.device.devicelist.provider

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.module.device.databinding.DeviceListNvrItemBinding
import com.module.device.devicelist.adapter.VideoPagerAdapter
import com.module.device.devicelist.widget.VideoItemView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import app.livepreview.NvrProvider
import app.alert.state.NvrItem

class NvrPageChangedCallback(
    private val adapter: VideoPagerAdapter,
    private val binding: DeviceListNvrItemBinding,
    private val provider: NvrProvider,
    private val viewModel: NvrItem,
    private val videoClickListener: NvrVideoClickListener
) : ViewPager2.OnPageChangeCallback() {

    /**
     * -1 means no page has been handled yet, so the first selection, even of page 0, is never
     * skipped.
     */
    private var lastPosition: Int = -1

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == lastPosition) return
        lastPosition = position
        // Other layout modes leave the adapter's selectedIndex as it was.
        if (adapter.layoutModeIndex == 0) adapter.selectedIndex = position
        val viewPagerChildCount = binding.videoPager2.childCount
        Log.d(
            provider.providerTag,
            "onPageSelected: $position  total: ${adapter.pageSize} childCount: $viewPagerChildCount"
        )
        val pageSize = adapter.itemCount
        val firstPosition = adapter.firstPositionOf(position)
        viewModel.lastChannel = firstPosition
        viewModel.lastPage = adapter.lastPositionOf(position)
        viewModel.updatePageState(position, pageSize)
        // Depends on the pager's first child being its RecyclerView and the selected page's item
        // view being a GridLayout. Any other hierarchy, or no attached page, skips the selection.
        val recyclerView = binding.videoPager2.getChildAt(0) as? RecyclerView
        val grid = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView as? GridLayout
        val circle = grid?.getChildAt(0) as? VideoItemView
        if (grid != null && circle != null) {
            // Passes the page's first position, not the page number, so the selected channel
            // becomes the page's first cell; pageSize 0 goes to the listener as is.
            videoClickListener.onGridSelected(
                pageIndex = firstPosition,
                pageSize = 0,
                childView = circle,
                grid = grid
            )
        }
        viewModel.isShowing = adapter.layoutModeIndex == 0
    }
}
