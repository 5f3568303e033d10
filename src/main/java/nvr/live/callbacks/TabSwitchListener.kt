/*
 * Sets playMode to playback when a tab whose text differs from the first tab title is selected;
 * selecting the first tab, reselecting and unselecting do nothing.
 */
package nvr.live.callbacks

import com.google.android.material.tabs.TabLayout
import com.module.nvr.live.NvrLiveFragment

class TabSwitchListener(
    private val fragment: NvrLiveFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && tab.text != fragment.tabTitles[0]) {
            fragment.nvrViewModel.playMode.value =
                "playback"
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
