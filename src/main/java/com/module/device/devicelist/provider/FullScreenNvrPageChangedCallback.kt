/*
 * Pushes each page selection in the full-screen pager into the GroupItem: page state, the page's
 * first and last positions, then a start or stop of playback based on the shared play toggle.
 */
package com.module.device.devicelist.provider

import androidx.viewpager2.widget.ViewPager2
import com.module.device.devicelist.adapter.FullScreenVideoPagerAdapter
import com.tencent.mars.xlog.Log
import app.livepreview.FullScreenNvrProvider
import app.alert.state.GroupItem

class FullScreenNvrPageChangedCallback(
    private val provider: FullScreenNvrProvider,
    private val adapter: FullScreenVideoPagerAdapter,
    private val viewModel: GroupItem,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Log.d(provider.logTag2, "onPageSelected: $position  total: ${adapter.pageSize}")
        // itemCount, not pageSize, is what goes into the page state; pageSize is only logged
        // above.
        val pageSize = adapter.itemCount
        viewModel.updatePageState(position, pageSize)
        viewModel.lastChannel = adapter.firstPositionOf(position)
        viewModel.lastPage = adapter.lastPositionOf(position)
        // Playback follows the page's play toggle (isPlaying): true starts it, anything else stops
        // it. The !! throws if isPlaying has no value yet.
        if (provider.fullScreenLiveViewModel.isPlaying.value!!) {
            viewModel.startPlay()
        } else {
            viewModel.stopPlay()
        }
    }
}
