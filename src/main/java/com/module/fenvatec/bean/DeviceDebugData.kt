package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 设备的Debug数据, 用于展示与传递
 * */
data class DeviceDebugData(
    /**
     * 是否允许调试
     */
    @SerializedName("debug_enable") var enable: Boolean,
    /**
     * SSH服务的端口号
     */
    @SerializedName("ssh_port") var sshPort: Int
)
