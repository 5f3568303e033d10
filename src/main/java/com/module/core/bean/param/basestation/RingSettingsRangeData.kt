/*
 * Holds the allowed ranges for ring, volume and recording settings as Gson-mapped data classes.
 * The top-level class has one nullable section per JSON key, and each section pairs a type string
 * with its bounds.
 */
package com.module.core.bean.param.basestation

import com.google.gson.annotations.SerializedName
/**
 * When a section's key is missing from the JSON, Gson leaves that property null, so callers must
 * check each section.
 */
data class RingSettingsRangeData(
    @field:SerializedName("audio_recording")
    var audioRecording: AudioRecording?,
    @field:SerializedName("basestation_ring")
    var baseStationRing: BaseStationRing?,
    @field:SerializedName("basestation_ring_list")
    var baseStationRingList: BaseStationRingList?,
    @field:SerializedName("basestation_volume")
    var baseStationVolume: BaseStationVolume?,
    @field:SerializedName("doorbell_volume")
    var doorbellVolume: DoorbellVolume?
) {
    data class AudioRecording(
        var type: String
    )

    data class BaseStationRing(
        var max: Int,
        var min: Int,
        var type: String
    )

    /**
     * Properties with no SerializedName, such as max_size, map to JSON keys spelled exactly like
     * the property.
     */
    data class BaseStationRingList(
        var items: List<Item>,
        var max_size: Int,
        var min_size: Int,
        var type: String
    )

    /**
     * minUnit is nullable, so a missing min_unit key gives null rather than a step size.
     */
    data class BaseStationVolume(
        var max: Int,
        var min: Int,
        var type: String,
        @field:SerializedName("min_unit")
        val minUnit: Int?
    )

    data class DoorbellVolume(
        var max: Int,
        var min: Int,
        var type: String,
        @field:SerializedName("min_unit")
        val minUnit: Int?
    )

    data class SupportCustomRing(
        var type: String
    )

    /**
     * Each entry holds limits for index, name length and type values, not the values themselves.
     */
    data class Item(
        var index: Index,
        var name: Name,
        var type: Type
    )

    data class Index(
        var max: Int,
        var min: Int,
        var type: String
    )

    data class Name(
        var max_len: Int,
        var min_len: Int,
        var type: String
    )

    data class Type(
        var items: List<Int>,
        var type: String
    )
}
