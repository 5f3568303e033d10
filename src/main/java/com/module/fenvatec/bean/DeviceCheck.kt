/*
 * Gson-mapped device flag read from the check_for_updates JSON field.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeviceCheck(

    @SerializedName("check_for_updates") val checkForUpdates: Boolean
)
