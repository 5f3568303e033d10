/*
 * Wraps one mutable string that Gson maps to the JSON key "type".
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Switch(@SerializedName("type") var type: String)
