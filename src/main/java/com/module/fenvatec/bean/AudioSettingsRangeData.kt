package com.module.fenvatec.bean

import java.util.LinkedHashMap
import s5.b

data class AudioSettingsRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,      //系统支持的最大声道数量
    @b("channel_info")
    var channelInfo: ChannelInfo,   //声道配置信息
) {
    /**
     * LinkedHashMap keeps channels in insertion order, so iterating items gives them in a stable
     * sequence.
     */
    data class ChannelInfo(
        @b("items")
        val items: LinkedHashMap<String,ChannelBean>,  //对每个通道进行配置
        @b("type")
        var type: String,
    )

    data class ChannelBean(
        @b("type")
        var type: String,
        @b("items")
        var items: TypeBean,
    )

    /**
     * Every setting is nullable, so a channel may carry only some of them, and readers must
     * null-check each one.
     */
    data class TypeBean(
        @b("microphone_enable")
        var microphoneEnable: MicrophoneEnable?,  //麦克风状态
        @b("record_audio_enable")
        var recordAudioEnable: RecordAudioEnable?,  //是否录制音频
        @b("speaker_enable")
        var speakerEnable: SpeakerEnable?,      //扬声器状态
        @b("speaker_volume")
        var speakerVolume: SpeakerVolume?,
    )

    /**
     * min and max bound the volume, while minUnit is nullable and may be absent.
     */
    data class SpeakerVolume(
        @b("type")
        var type: String,
        @b("min")
        var min: Int,
        @b("max")
        var max: Int,
        @b("min_unit")
        var minUnit: Int?,
    )

    data class SpeakerEnable(
        @b("type")
        var type: String,
    )

    data class RecordAudioEnable(
        @b("type")
        var type: String,
    )

    data class MicrophoneEnable(
        @b("type")
        var type: String,
    )
}
