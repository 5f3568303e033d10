/*
 * Sets the shared playMode to "live" when a selected tab's text equals the fragment's first tab
 * title; all other tabs, unselection and reselection do nothing.
 */
package app.nvr.playback

import com.google.android.material.tabs.TabLayout
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment

class PlaybackTabListener(private val fragment: NvrMulPlaybackFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && tab.text == fragment.tabTitles.get(0)) {
            fragment.actViewModel.playMode.setValue("live")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
