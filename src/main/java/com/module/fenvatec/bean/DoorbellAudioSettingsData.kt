/*
 * Holds doorbell and base audio settings, which Gson maps to and from snake_case JSON keys.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Each field is a var, so settings can be edited in place and serialized again.
 */
data class DoorbellAudioSettingsData(

    /**
     * - 门铃声音量
     */
    @SerializedName("bell_volume")
    var bellVolume: Int,
    /**
     * - 门铃铃声类型
     */
    @SerializedName("bell_ring_type")
    var bellRingType: String,
    /**
     * - 底座音量
     */
    @SerializedName("base_volume")
    var baseVolume: Int,
    /**
     * - 底座语音类型
     */
    @SerializedName("base_ring_type")
    var baseRingType: String,
    /**
     * - 录音开关
     */
    @SerializedName("audio_recording_enable")
    var audioRecordingEnable: Boolean,
)
