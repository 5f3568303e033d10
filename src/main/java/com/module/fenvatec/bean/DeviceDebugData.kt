package com.module.fenvatec.bean

import s5.b

/**
 * 设备的Debug数据, 用于展示与传递
 * */
data class DeviceDebugData(
    /**
     * 是否允许调试
     */
    @b("debug_enable") var enable: Boolean,
    /**
     * SSH服务的端口号
     */
    @b("ssh_port") var sshPort: Int
)
