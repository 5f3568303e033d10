/*
 * Gson maps snake_case JSON keys onto mutable properties, using nested classes for ring list
 * entries and per-channel values.
 */
package com.module.core.bean.param.basestation

import com.google.gson.annotations.SerializedName
data class RingSettingsData(
    @SerializedName("basestation_ring") var baseStationRing: Int,
    @SerializedName("basestation_ring_list") var baseStationRingList: List<BaseStationRing>,
    @SerializedName("basestation_volume") var baseStationVolume: Int,
    @SerializedName("channel_info") var channelInfo: Map<String, ChannelInfo>
) {

    data class ChannelInfo(
        @SerializedName("audio_recording") var audioRecording: Boolean,
        @SerializedName("doorbell_volume") var doorbellVolume: Int
    )

    data class BaseStationRing(
        @SerializedName("index") var index: Int,
        @SerializedName("name") var name: String,
        @SerializedName("type") var type: Int
    )
}
