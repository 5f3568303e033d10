/*
 * Wraps one mutable page code that Gson reads or writes under the "page_code" key.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SubPageRequestData(
    @SerializedName("page_code") var pageCode: String
)
