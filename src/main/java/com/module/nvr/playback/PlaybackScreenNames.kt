package com.module.nvr.playback

import android.widget.ImageView
import app.device.state2.DeviceState
import channel.ChannelUtils
import com.module.basicfunction.databinding.PlaybackTitleBarLandBinding
import com.module.nvr.R

// The landscape title bar of the NVR playback screens. Its binding fields are named by position
// (see PlaybackTitleBarLandBindingImpl): startIcon is iv_end (share), middleIcon is iv_end2
// (setting) and endIcon is iv_start (back).
val PlaybackTitleBarLandBinding.ivBack: ImageView get() = endIcon
val PlaybackTitleBarLandBinding.ivShare: ImageView get() = startIcon
val PlaybackTitleBarLandBinding.ivSetting: ImageView get() = middleIcon
val PlaybackTitleBarLandBinding.ivDownload: ImageView get() = root.findViewById(R.id.iv_download)
val PlaybackTitleBarLandBinding.ivMore: ImageView get() = root.findViewById(R.id.iv_more)

// The playback parameters as the NVR playback screens read them off the NVR's DeviceState.
val DeviceState.deviceId get() = deviceAlias
val DeviceState.deviceModel get() = productCode
val DeviceState.deviceSn get() = cloudId
val DeviceState.channel get() = ChannelUtils.parseChannel(defaultChannelName)

/** The right-hand group of the app bar (share, setting). */
val com.module.nvr.databinding.NvrAppBarBinding.layoutRight: android.view.View
    get() = root.findViewById(R.id.layout_end)

/** The shown segment's times: playback position and end, "HH:mm:ss". */
val app.playback3.VideoRecord.currentTime get() = startTime
val app.playback3.VideoRecord.totalTime get() = endTime

/** The multi-channel screen shows the video line in grid mode. */
val com.module.basicfunction.viewmodel.BaseVideoLineViewModel.isMulPlayback get() = gridModeFlag

fun com.module.basicfunction.BaseActViewModel.initData() = (this as com.module.nvr.NvrViewModel).initData()

// The single-channel playback screen's names for the same parameters.
val DeviceState.deviceNo get() = deviceAlias
val DeviceState.ipcNo get() = deviceKey
// The shown channel's number: NvrActivity (from a push's channel) and selectChannel set it under
// the name maxChannels (the video line logs it as nvrInfo.channelNo).
val DeviceState.channelNo get() = maxChannels
val DeviceState.playId get() = maxChannels

/** The video line's record list shows (BaseVideoLineViewModel.displayFlag). */
val com.module.basicfunction.viewmodel.BaseVideoLineViewModel.videoLineVisible get() = displayFlag

/** A fresh player state for the selected channel. */
fun com.module.basicfunction.BaseActViewModel.resetPlayState() = initData()

val com.module.nvr.databinding.NvrPlaybackLayoutBinding.frameLayout get() = videoContainer
