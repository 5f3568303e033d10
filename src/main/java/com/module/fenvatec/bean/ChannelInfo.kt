package com.module.fenvatec.bean

import s5.b

/**
 * 通道信息数据
 * @param productType 产品型号
 * @param softwareVersion 软件版本
 * @param ipAddress ip地址
 * @param deviceMac Mac地址
 * @param serialNum 序列号
 */
data class ChannelInfo(
    @b("product_type") var productType: String = "",
    @b("software_version") val softwareVersion: String = "",
    @b("ip_address") val ipAddress: String = "",
    @b("device_mac") val deviceMac: String = "",
    @b("serial_num") val serialNum: String = "",
)
