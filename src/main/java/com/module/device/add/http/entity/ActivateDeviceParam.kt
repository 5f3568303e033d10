package com.module.device.add.http.entity

import s5.b

data class ActivateDeviceParam(
    @field:b("encryption_password") val password: PasswordEncryption
)
