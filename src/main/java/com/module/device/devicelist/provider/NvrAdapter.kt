/*
 * Binds the device-list NVR item's video pager. Layout-mode changes move the pager and then
 * schedule updateTask. Each video cell gets the provider's RecyclerView before the base adapter
 * binds it.
 */
package com.module.device.devicelist.provider

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.module.device.databinding.DeviceListNvrItemBinding
import com.module.device.devicelist.adapter.VideoPagerAdapter
import com.module.device.devicelist.widget.VideoItemView
import com.obrora.uikit.grid.GridLayout
import app.livepreview.BasePlayProvider
import app.livepreview.NvrProvider

class NvrAdapter(
    private val binding: DeviceListNvrItemBinding,
    private val provider: NvrProvider,
    viewLifecycleOwner: LifecycleOwner?,
    context: Context,
    currentAppUuid: String
) : VideoPagerAdapter(
    viewLifecycleOwner!!,
    context, currentAppUuid
) {

    override fun onLayoutModeChanged(
        previousIndex: Int, layoutMode: Int, currentIndex: Int
    ) {
        super.onLayoutModeChanged(previousIndex, layoutMode, currentIndex)
        binding.videoPager2.setCurrentItem(currentIndex, false)
        val isNewAndroid = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
        // API 25 及以下且 previousIndex 非 0 时重新布局 ViewPager
        if (!isNewAndroid && previousIndex != 0) {
            BasePlayProvider.postPagerLayout(binding.videoPager2)
        }
        // Runs updateTask 100 ms later on the pager's message queue, after the page jump above has
        // been requested.
        binding.videoPager2.postDelayed(updateTask, 100)
    }

    override fun createContainer(): ViewGroup = binding.scrollHost

    override fun bindVideoItem(
        pageIndex: Int,
        itemSize: Int,
        childView: VideoItemView,
        grid: GridLayout
    ) {
        // Set before super so the cell already holds the RecyclerView when the base binding runs.
        childView.setRecyclerView(provider.recyclerView)
        super.bindVideoItem(pageIndex, itemSize, childView, grid)
    }
}
