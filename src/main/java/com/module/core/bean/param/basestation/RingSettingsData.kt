package com.module.core.bean.param.basestation

import s5.b

/**
 * All properties here and in the nested classes are vars, so editing one changes equals and
 * hashCode results.
 */
data class RingSettingsData(
    @b("basestation_ring") var baseStationRing: Int,
    @b("basestation_ring_list") var baseStationRingList: List<BaseStationRing>,
    @b("basestation_volume") var baseStationVolume: Int,
    @b("channel_info") var channelInfo: Map<String, ChannelInfo>
) {

    data class ChannelInfo(
        @b("audio_recording") var audioRecording: Boolean,
        @b("doorbell_volume") var doorbellVolume: Int
    )

    data class BaseStationRing(
        @b("index") var index: Int,
        @b("name") var name: String,
        @b("type") var type: Int
    )
}
