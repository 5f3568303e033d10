/*
 * Gson-mapped body holding a list of group ID ints under GrpId.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicencePlateInfoRequest(
    @SerializedName("GrpId")
    val grpId: MutableList<Int>,
)
