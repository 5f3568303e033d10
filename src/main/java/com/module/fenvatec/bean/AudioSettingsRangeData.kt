/*
 * Describes, through Gson field names, the audio settings a device accepts: a maximum channel
 * count and a channel table keyed by string. Each channel entry wraps a TypeBean that bundles
 * microphone, recording, speaker and volume descriptors. The volume descriptor carries integer
 * bounds.
 */
package com.module.fenvatec.bean

import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName
data class AudioSettingsRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,      //系统支持的最大声道数量
    @SerializedName("channel_info")
    var channelInfo: ChannelInfo,   //声道配置信息
) {
    /**
     * items maps each channel key to its configuration, and as a LinkedHashMap it keeps the keys
     * in insertion order.
     */
    data class ChannelInfo(
        @SerializedName("items")
        val items: LinkedHashMap<String,ChannelBean>,  //对每个通道进行配置
        @SerializedName("type")
        var type: String,
    )

    data class ChannelBean(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: TypeBean,
    )

    /**
     * All four descriptors are nullable, so a channel whose JSON omits one is left with null
     * there.
     */
    data class TypeBean(
        @SerializedName("microphone_enable")
        var microphoneEnable: MicrophoneEnable?,  //麦克风状态
        @SerializedName("record_audio_enable")
        var recordAudioEnable: RecordAudioEnable?,  //是否录制音频
        @SerializedName("speaker_enable")
        var speakerEnable: SpeakerEnable?,      //扬声器状态
        @SerializedName("speaker_volume")
        var speakerVolume: SpeakerVolume?,
    )

    /**
     * min and max give the integer volume bounds, and minUnit is nullable so it may be absent.
     */
    data class SpeakerVolume(
        @SerializedName("type")
        var type: String,
        @SerializedName("min")
        var min: Int,
        @SerializedName("max")
        var max: Int,
        @SerializedName("min_unit")
        var minUnit: Int?,
    )

    data class SpeakerEnable(
        @SerializedName("type")
        var type: String,
    )

    data class RecordAudioEnable(
        @SerializedName("type")
        var type: String,
    )

    data class MicrophoneEnable(
        @SerializedName("type")
        var type: String,
    )
}
