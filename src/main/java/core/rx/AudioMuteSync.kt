package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class AudioMuteSync(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	/**
	 * Both flags hold the inverse of isMuted: muted true stores false.
	 */
	override fun invoke(isMuted: Boolean) {
		val expandedStateLive = fragment.getDoorbellViewModel().expandedStateLive
		expandedStateLive.soundEnabled = !isMuted
		DoorbellLiveFragment.getLiveViewModel(fragment).keepSoundClosed = !isMuted
	}
}
