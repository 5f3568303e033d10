/*
 * Holds a JSON response, read by Gson, of a count and an integer list.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicencePlateResponse(
    @SerializedName("Count")
    var count:Int,
    @SerializedName("Result")
    var result:List<Int>
)
