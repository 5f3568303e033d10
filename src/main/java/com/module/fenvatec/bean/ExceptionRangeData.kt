/*
 * Gson model of three exception categories (disk error, video loss, low battery), each a RangeInfo
 * with an on/off flag and keyed settings. The nested classes describe the JSON shapes of those
 * settings.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ExceptionRangeData(
    @SerializedName("disk_error") val diskError: RangeInfo,
    @SerializedName("video_loss") val videoLoss: RangeInfo,
    @SerializedName("low_battery") val lowBattery: RangeInfo,
) {
    data class MobileNotification(
        @SerializedName("type") val type: Boolean
    )

    data class Buzzer(
        @SerializedName("type") val type: String,
        @SerializedName("items") val items: List<Int>,
        @SerializedName("unit_name") val unit: String,
    )

    data class Switch(
        @SerializedName("type") val type: Boolean
    )

    /**
     * type is Any because the JSON value differs per entry, so Gson yields a Boolean, String or
     * Double.
     */
    data class Item(
        @SerializedName("type") val type: Any,
        @SerializedName("items") val items: List<Int>,
        @SerializedName("unit_name") val unit: String
    )

    /**
     * LinkedHashMap keeps the JSON key order, so settings iterate as sent.
     */
    data class RangeInfo(
        @SerializedName("type") val type: Boolean,
        @SerializedName("items") val items: LinkedHashMap<String, Item>
    )

    data class Items(
        @SerializedName("switch") val switch: Switch,
        @SerializedName("buzzer") val buzzer: Buzzer,
        @SerializedName("mobile_notification") val mobileNotification: MobileNotification,
    )
}
