package com.module.nvr.live

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.device.state2.ChannelState
import app.device.state2.DeviceState
import app.device.state2.LiveChannelPlayEntity
import com.blankj.utilcode.util.ScreenUtils
import com.module.basicfunction.adapter.BottomMenuAdapter
import com.module.basicfunction.adapter.LiveVideoAdapter
import com.module.basicfunction.databinding.LiveTitleBarLandBinding
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.nvr.R
import com.module.nvr.databinding.NvrAppBarBinding
import util.RatioUtils

// Members the NVR live screen and its handlers read under other names.

// Landscape title bar (live_title_bar_land): back at the start; share, channel settings and
// channel sort at the end, the playback text last - the same order as the portrait bar's
// ivEnd (share), ivEnd2 (settings), ivEnd3 (sort).
val LiveTitleBarLandBinding.shareButton: ImageView get() = ivEnd
val LiveTitleBarLandBinding.controlButton: ImageView get() = ivEnd2
val LiveTitleBarLandBinding.actionButton: ImageView get() = ivEnd2
val LiveTitleBarLandBinding.voiceButton: ImageView get() = ivEnd3
val LiveTitleBarLandBinding.sortButton: TextView get() = tvEnd

/** The end group of a title bar (layout_end). */
val LiveTitleBarLandBinding.actionLayout: View get() = root.findViewById(R.id.layout_end)
val NvrAppBarBinding.actionLayout: View get() = root.findViewById(R.id.layout_end)

/** The menu's greyed (edit) look: while it is on, no item can be used. */
var BottomMenuAdapter.selectable: Boolean
    get() = editMode
    set(value) {
        editMode = value
    }
val BottomMenuAdapter.isHideBottomMenu: Boolean get() = editMode

val LiveVideoAdapter.videoItems get() = items

val DeviceState.deviceId: String get() = deviceAlias

fun LiveChannelPlayEntity.getScreenOn() = screenOn
fun LiveChannelPlayEntity.getSoundEnabled() = soundSelected
fun LiveChannelPlayEntity.getToggleEnabled() = audioTrackLive
val LiveChannelPlayEntity.streamEnabled get() = mainStream
val LiveChannelPlayEntity.soundOn get() = soundSelected
val LiveChannelPlayEntity.recordFilePath get() = videoFilePath
val LiveChannelPlayEntity.photoFilePath get() = picFilePath

/**
 * The video frame takes the screen in landscape and a 16:9 band of the screen width in portrait.
 */
fun BaseLiveFragment.Companion.adjustLayoutSize(view: View) {
    val params = view.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = if (ScreenUtils.isLandscape()) ViewGroup.LayoutParams.MATCH_PARENT
    else RatioUtils.heightForRatio(16 / 9f, ScreenUtils.getScreenWidth())
    view.layoutParams = params
}

// A channel's abilities as the grid selection copies them into the live view model (selectVideo).
/** No camera behind the channel (preview index -1 or 3). */
val ChannelState.errorCount: Boolean get() = previewIndex == -1 || previewIndex == 3
val ChannelState.quality: Boolean get() = mainStreamEnabled
val ChannelState.liveEnabled: Boolean get() = previewStreams.isNotEmpty()
val ChannelState.mute: Boolean get() = !speakEnabled
val ChannelState.reboot: Boolean get() = speakFullEnabled
val ChannelState.onlineState: Boolean get() = !errorCount
val ChannelState.snapshotSupported: Boolean get() = spotlightEnabled
val ChannelState.banned: Boolean get() = sirenEnabled
val ChannelState.bvState: Boolean get() = redBlueLightEnabled
/** Playback needs the channel's permission and a main stream to record from. */
val ChannelState.zoomLayout: Boolean get() = hasPermission() && mainStreamEnabled
val ChannelState.snapshot: Boolean get() = mainStreamEnabled || subStreamEnabled
