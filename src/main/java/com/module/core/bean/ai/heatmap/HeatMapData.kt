/*
 * Gson-mapped heat map record for one date and detection type, holding optional space and time
 * heat map value lists and an optional background image.
 */
package com.module.core.bean.ai.heatmap

import com.google.gson.annotations.SerializedName
/**
 * Only date, both heat map lists and background are nullable, so callers must handle those being
 * absent. The other fields are typed non-null but are still filled straight from JSON.
 */
data class HeatMapData(
    @SerializedName("date")
    var date:String?,         //日期
    @SerializedName("report_type")
    var reportType:String,     //日期类型
    @SerializedName("detection_type")
    var detectionType:String,  //检测类型
    @SerializedName("heat_map_type")
    var heatMapType:Int,       //热点图类型
    @SerializedName("start_time")
    var startTime:String,      //开始时间
    @SerializedName("end_time")
    var endTime:String,        //结束时间
    @SerializedName("space_heat_map")
    var spaceHeatMap:ArrayList<Int>?,//热点图
    @SerializedName("time_heat_map")
    var timeHeatMap:ArrayList<Int>?,
    @SerializedName("background")
    var background:String?//背景底图
)
