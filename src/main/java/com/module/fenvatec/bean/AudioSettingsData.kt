/*
 * Gson model of per-channel audio settings, where channel_info maps a channel key to its
 * microphone, recording and speaker flags and speaker volume, with keys kept in JSON order.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class AudioSettingsData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelInfo>
) {
    data class ChannelInfo(
        @SerializedName("microphone_enable")
        var microphoneEnable: Boolean, // 麦克风开关
        @SerializedName("record_audio_enable")
        var recordAudioEnable: Boolean, // 录音开启状态
        @SerializedName("speaker_enable")
        var speakerEnable: Boolean, // 扬声器开关
        @SerializedName("speaker_volume")
        var speakerVolume: Int // 扬声器音量
    )
}
