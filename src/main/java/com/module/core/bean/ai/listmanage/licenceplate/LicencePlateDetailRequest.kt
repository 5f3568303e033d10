/*
 * Gson-mapped body holding a list of plate ID strings under PlatesId.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicencePlateDetailRequest(
    @SerializedName("PlatesId")
    var platesId: MutableList<String>
)
