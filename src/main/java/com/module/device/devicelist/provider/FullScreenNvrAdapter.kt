/*
 * Reacts to layout-mode changes in the full-screen pager. The base adapter applies the new mode
 * first, then the pager is moved to the new page. On older platform versions an extra layout pass
 * is posted.
 */
package com.module.device.devicelist.provider

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.module.device.databinding.ItemFullScreenNvrBinding
import com.module.device.devicelist.adapter.FullScreenVideoPagerAdapter
import app.livepreview.BasePlayProvider
import app.livepreview.FullScreenNvrProvider

/**
 * Pager adapter for the full-screen view. It drives binding.videoPager2 on layout-mode changes and
 * hosts the grid in binding.nestedScrollHost.
 */
class FullScreenNvrAdapter(
    private val binding: ItemFullScreenNvrBinding,
    private val provider: FullScreenNvrProvider,
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    currentAppUuid: String
) : FullScreenVideoPagerAdapter(
    viewLifecycleOwner,
    context, currentAppUuid,
) {

    override fun onLayoutModeChanged(
        previousIndex: Int,
        layoutMode: Int,
        currentIndex: Int
    ) {
        super.onLayoutModeChanged(previousIndex, layoutMode, currentIndex)
        // Runs after super so the base adapter has applied the new mode before the jump. Passing
        // false skips the scroll animation.
        binding.videoPager2.setCurrentItem(currentIndex, false)
        // API 25 及以下且 previousIndex 非 0 时重新布局 ViewPager
        val isNewAndroid = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
        if (!isNewAndroid && previousIndex != 0) {
            BasePlayProvider.postPagerLayout(binding.videoPager2)
        }
    }

    /**
     * Returns the binding's existing view rather than building a new one, so every call gives the
     * same container.
     */
    override fun createContainer(): ViewGroup = binding.nestedScrollHost
}
