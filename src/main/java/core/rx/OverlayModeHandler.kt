/*
 * Applies a mode string as an overlay flag: stores it in the live view model, posts it on the
 * event bus, then refreshes the video layout.
 */
package core.rx

import sellevia.EventBus
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * 处理浮层模式切换
 */
class OverlayModeHandler(private val fragment: DoorbellLiveFragment) : (String) -> Unit {
	override fun invoke(mode: String) {
		// Only exactly "overlay" gives true.
		val isOverlay = mode == "overlay"
		DoorbellLiveFragment.getLiveViewModel(fragment).soundOpenLive.value = isOverlay
		EventBus.get("talk_doorbell_overlay_mode").post(isOverlay)
		fragment.refreshVideoLayout()

	}
}
