package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class FragmentStateRefresher(private val fragment: DoorbellLiveFragment) : (Unit) -> Unit {
	/**
	 * The Unit input is ignored; audio and player are read fresh each call.
	 */
	override fun invoke(value: Unit) {
		val audioEnabled = fragment.getDoorbellViewModel().getAudioEnabled()
		val getPlayer = DoorbellLiveFragment.getLiveViewModel(fragment).player
		fragment.showStreamMenu(audioEnabled, getPlayer)

	}
}

/** The doorbell's stream picker: its channel's streams, offered once a player runs (as on the NVR page). */
private fun DoorbellLiveFragment.showStreamMenu(choice: Any?, player: app.playback4.PreviewPlayer?) {
    if (player == null) return
    showStreamMenu(choice, doorbellViewModel.config.previewStreams)
}
