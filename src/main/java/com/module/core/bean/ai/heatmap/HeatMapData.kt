package com.module.core.bean.ai.heatmap

import json.JsonFieldName

/**
 * Fields bind by JSON key. date, both heat-map lists and background are nullable, so readers must
 * handle them missing; the other fields are non-null.
 */
data class HeatMapData(
    @JsonFieldName("date")
    var date:String?,         //日期
    @JsonFieldName("report_type")
    var reportType:String,     //日期类型
    @JsonFieldName("detection_type")
    var detectionType:String,  //检测类型
    @JsonFieldName("heat_map_type")
    var heatMapType:Int,       //热点图类型
    @JsonFieldName("start_time")
    var startTime:String,      //开始时间
    @JsonFieldName("end_time")
    var endTime:String,        //结束时间
    @JsonFieldName("space_heat_map")
    var spaceHeatMap:ArrayList<Int>?,//热点图
    @JsonFieldName("time_heat_map")
    var timeHeatMap:ArrayList<Int>?,
    @JsonFieldName("background")
    var background:String?//背景底图
)
