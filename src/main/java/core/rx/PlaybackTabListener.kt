/*
 * Only selection is handled: choosing a non-null tab whose text differs from the first title stops
 * any live session and sets the privacy icon value to "playback".
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.google.android.material.tabs.TabLayout

/**
 * 直播页标签切换到回放时的处理
 */
class PlaybackTabListener(private val fragment: DoorbellLiveFragment) : TabLayout.OnTabSelectedListener {
	override fun onTabSelected(tab: TabLayout.Tab?) {
		if (tab != null && tab.text != fragment.tabTitles[0]) {
			fragment.liveSession?.stop()
			fragment.getDoorbellViewModel().privacyIconLive.value = "playback"

		}

	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {
	}
}
