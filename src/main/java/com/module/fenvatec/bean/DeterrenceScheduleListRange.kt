/*
 * Gson-mapped range of sound and light schedule types returned by the server: RangeItem entries
 * plus min_size and max_size values, each item pairing a schedule type with an optional schedule
 * list.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 服务端返回的声音与灯布防类型的范围
 */
data class DeterrenceScheduleListRange(

    @SerializedName("items") val items: List<RangeItem>,

    @SerializedName("max_size") val maxSize: Int,

    @SerializedName("min_size") val minSize: Int,

    /**
     * type:not_null注意没有"
     */
    @SerializedName("type") val type: String
) {

    /**
     * Being nested, this differs from the package-level ScheduleType that DeterrenceScheduleItem
     * references.
     */
    data class ScheduleType(

        @SerializedName("items") val items: List<String>,

        /**
         *  type:not_null注意没有"
         */
        @SerializedName("type") val type: String
    )

    /**
     * schedule_list is nullable, so readers must handle null.
     */
    data class RangeItem(

        @SerializedName("schedule_list") val scheduleList: ScheduleRangeList?,

        /**
         * 时间设置方式（天模式和周模式）
         */
        @SerializedName("schedule_type") val scheduleType: ScheduleType
    )

}
