package com.module.fenvatec.bean

import s5.b

data class PackageDetectionRangeData(
    @b("max_channel_num")
    var maxChannelNum: Int,//最大通道数
    @b("channel_info")
    var channelInfo: ChannelInfoBean
) {
    data class ChannelInfoBean(
        @b("type")
        var type: String,
        @b("items")
        var items: LinkedHashMap<String, ChannelData>//通道条目

    )
    data class ChannelData(
        @b("items")
        var items: ChannelBean,
        @b("type")
        var type: String,//配置对象类型
    )

    /**
     * Every setting is nullable, so any one may be absent for a channel.
     */
    data class ChannelBean(
        @b("package_detection_enable")
        var packageDetectionEnable: EnableType?,//通道包裹识别功能使能
        @b("sensitivity")
        var detectionSensitivity:DetectionSensitivity?, //检测灵敏度
        @b("record_enable")
        var recordEnable: EnableType?,//事件录像使能
        @b("deterrence_enable")
        var deterrenceEnable: EnableType?,//威慑功能使能
        @b("detect_rect")
        var detectRect: DetectRect?,//检测区域
        @b("mbcol")
        var mbcol:Int?,//Mb列数
        @b("mbrow")
        var mbrow:Int?,//Mb行数
    )

    data class RectDetail(
        @b("items")
        var items: List<Int>,//矩形坐标
        @b("type")
        var type: String,
    )


    data class DetectionSensitivity(
        @b("max")
        var max: Int,//最大值
        @b("min")
        var min: Int,//最小值
        @b("type")
        var type: String,
        @b("min_unit")
        var minUnit: Int?,//最小单位
        @b("unit_name")
        var unitName: String?,//单位名称
    )

    data class EnableType(
        @b("type")
        var type: String
    )

    /**
     * minSize and maxSize are only carried; nothing here limits the items count to them.
     */
    data class DetectRect(
        @b("items")
        var items: List<RectDetail>,
        @b("max_size")
        var maxSize: Int,//最大数量
        @b("min_size")
        var minSize: Int,//最小数量
        @b("type")
        var type: String,
    )

}
