package app.livepreview

import app.alert.state.BasePlayViewModel
import app.alert.state.CloudItem
import app.alert.state.GroupItem
import app.playback4.PreviewPlayer
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.module.device.databinding.ItemFullScreenLiveBinding

// Members the list providers read under other names.

val BaseItemProvider<*>.adapter get() = getAdapter()

/** The player draws the lower half of a split doorbell picture. */
val PreviewPlayer.isSecondary: Boolean get() = lowerHalfSelected
val PreviewPlayer.did: String get() = deviceId

/** The stream key the player starts its stream with (its msgId). */
var PreviewPlayer.streamKey: String
    get() = msgId
    set(value) {
        msgId = value
    }

fun PreviewPlayer.setMsgId(id: String) {
    msgId = id
}

fun BasePlayViewModel.isAlarmOn() = alarmLive.value == true

/** Clears the loading state, so the next attach starts without a spinner. */
fun BasePlayViewModel.resetLoading() {
    loadingLive.value = false
}

fun BasePlayViewModel.getPlayer() = player()

val CloudItem.device: Int get() = channelIndex()
val CloudItem.deviceType: String get() = deviceType() ?: ""

val GroupItem.groupChannelNo: Int get() = channelIndex()
val GroupItem.groupPlayer: PreviewPlayer get() = player()

val ItemFullScreenLiveBinding.surfaceView get() = surfaceViewPrimary
