/*
 * Gson-mapped result with a Count int, a list of plate ID strings under PlatesId, and a Result
 * int.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicencePlateInfoResponse(
    @SerializedName("Count")
    var count: Int,
    @SerializedName("PlatesId")
    var platesId: MutableList<String>,
    @SerializedName("Result")
    var result: Int
)
