package com.module.nvr.playback.multiChannel

// The event handlers of the multi-channel playback screen under the names its observers use.
typealias DevAbilityHandler = SpeedPlaybackUpdater
typealias CaptureEventHandler = FragmentStringUpdater
typealias DownloadPageHandler = DownloadFrameToggler

/** Follows the pager's pages and the adapter's selection. */
fun <G : android.view.View> com.obrora.uikit.grid.page.BaseVideoClickListener<G>.attachPager(
    pager: androidx.viewpager2.widget.ViewPager2,
    adapter: com.obrora.uikit.grid.page.AbstractGridPageAdapter<G>
) = attachTo(pager, adapter)
