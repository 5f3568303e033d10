/*
 * Gson-mapped body that lists plates by ID alone; its nested PlateInfo keeps only the Id key.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicencePlateRemoveRequest(
    @SerializedName("PlateInfo")
    var plateInfo: MutableList<PlateInfo>
) {
    data class PlateInfo(
        @SerializedName("Id")
        var id: String
    )
}
