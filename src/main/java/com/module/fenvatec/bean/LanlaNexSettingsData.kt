package com.module.fenvatec.bean

import s5.b

/**
 * Every field is non-null and mutable, so equality and copy() cover all five values.
 */
data class LanlaNexSettingsData(

    /**
     * - 门铃声音量
     */
    @b("bell_volume")
    var bellVolume: Int,
    /**
     * - 门铃铃声类型
     */
    @b("bell_ring_type")
    var bellRingType: String,
    /**
     * - 底座音量
     */
    @b("base_volume")
    var baseVolume: Int,
    /**
     * - 底座语音类型
     */
    @b("base_ring_type")
    var baseRingType: String,
    /**
     * - 录音开关
     */
    @b("audio_recording_enable")
    var audioRecordingEnable: Boolean,
)
