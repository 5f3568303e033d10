package livecallbacks

import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log
import app.playback2.PreviewMode

// Handlers of the NVR live screen's function observers (NvrLiveFragment.onViewCreated). Those that
// stand in nvr.live.callbacks under other names are named here.
typealias SpotlightChannelProvider = nvr.live.callbacks.ChannelIdProvider
typealias SpotlightChangeHandler = nvr.live.callbacks.PlaybackToggleObserver
typealias RabLightChannelProvider = nvr.live.callbacks.ChannelIdSupplier
typealias RabLightChangeHandler = nvr.live.callbacks.TypeChangeHandler
typealias SirenChannelProvider = nvr.live.callbacks.ChannelIdSupplierAlt
typealias SirenChangeHandler = nvr.live.callbacks.AlarmSpotlightObserver
typealias PrivacyChannelProvider = nvr.live.callbacks.ChannelNameProvider
typealias BabyModeChangeHandler = nvr.live.callbacks.LiveModeSwitchHandler
typealias RecordLiveObserver = nvr.live.callbacks.PreviewPlaybackObserver

/** The device the siren dialog acts on. */
class SirenDeviceProvider(private val fragment: NvrLiveFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.nvrViewModel.deviceParams.deviceAlias
}

/** The selected channel, read at each call. */
class BabyModeChannelProvider(private val fragment: NvrLiveFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.nvrViewModel.selectedChannelKey
}

/** The selected channel, read at each call. */
class RecordChannelProvider(private val fragment: NvrLiveFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.nvrViewModel.selectedChannelKey
}

/** The record icon follows the channel's baby mode. */
class BabyModeResetHandler(private val fragment: NvrLiveFragment) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        fragment.viewModel.setRecordIcon(on)
    }
}

/** When privacy mode ends, the current channel plays again. */
class PrivacyResetHandler(private val fragment: NvrLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.currentEntity?.controller?.playIfReady()
    }
}

/** Privacy mode on closes any open panel and covers the current channel. */
class PrivacyChangeHandler(private val fragment: NvrLiveFragment) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        if (on) {
            fragment.nvrViewModel.selectedPanel.value = PreviewMode.NONE
        }
        fragment.viewModel.currentEntity?.setPrivacyMode(on)
    }
}

class RecordStartHandler : (String?) -> Unit {
    override fun invoke(videoPath: String?) {
        Log.i("NvrLiveFragment", "record start: $videoPath")
    }

    companion object {
        @JvmField
        val INSTANCE = RecordStartHandler()
    }
}

class RecordStopHandler : (String?) -> Unit {
    override fun invoke(videoPath: String?) {
        Log.i("NvrLiveFragment", "record stop: $videoPath")
    }

    companion object {
        @JvmField
        val INSTANCE = RecordStopHandler()
    }
}

/** A menu item the screen acts on: its panel opens, a second tap closes it. */
class MenuEventHandler(private val fragment: NvrLiveFragment) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val mode = PreviewMode.values().firstOrNull { it.name.equals(itemId, true) } ?: return
        val panel = fragment.nvrViewModel.selectedPanel
        panel.value = if (panel.value == mode) PreviewMode.NONE else mode
    }
}

/** After a channel switch the tabs and the share button follow the new channel. */
class RefreshStateObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.refreshTabs()
        fragment.updateShareButton()
    }
}
