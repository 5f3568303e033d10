package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class AudioMuteSync(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	/**
	 * soundEnabled holds the inverse of isMuted; keepSoundClosed follows isMuted.
	 */
	override fun invoke(isMuted: Boolean) {
		val expandedStateLive = fragment.getDoorbellViewModel().expandedStateLive
		expandedStateLive.soundEnabled = !isMuted
		DoorbellLiveFragment.getLiveViewModel(fragment).keepSoundClosed = isMuted
	}
}
