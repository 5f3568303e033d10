/*
 * Handles tab selection. Choosing the tab whose text equals the first tab title sets pageType to
 * "live", once confirmIfRecording runs the callback.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.google.android.material.tabs.TabLayout

class PlaybackTabSelectedListener(private val fragment: DoorbellPlaybackFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && tab.text == fragment.tabTitles[0]) {
            DoorbellPlaybackFragment.confirmIfRecording(fragment) {
                fragment.doorbellViewModel.pageType.value = "live"
            }
        }
    }

    /**
     * Reselection and unselection need no action.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
