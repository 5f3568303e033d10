/*
 * Gson writes the new group's name under the single JSON key "name".
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GroupAddRequestBody(@field:SerializedName("name") val name: String)
