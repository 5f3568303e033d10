package com.client.ipc.fragment

import app.device.state2.DeviceState

/** A device shared with this account: its share button is hidden on the playback title bar. */
val DeviceState.enableRecording get() = sharedFlag

// The landscape title bar of the live view: back at the start, title, then setting, talk and more
// at the end (iv_end, iv_end2, iv_end3).
val com.module.basicfunction.databinding.LiveTitleBarLandBinding.backButton get() = ivStart
val com.module.basicfunction.databinding.LiveTitleBarLandBinding.settingButton get() = ivEnd
val com.module.basicfunction.databinding.LiveTitleBarLandBinding.talkButton get() = ivEnd2
val com.module.basicfunction.databinding.LiveTitleBarLandBinding.moreButton get() = ivEnd3
