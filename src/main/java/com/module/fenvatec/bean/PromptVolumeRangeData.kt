/*
 * Wraps a nested object under prompt_volume that holds a type string, integer min and max bounds,
 * and an optional min_unit.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class PromptVolumeRangeData(
    @SerializedName("prompt_volume")
    var promptVolume: PromptVolume
) {
    /**
     * Only minUnit is nullable, so code reading it must handle a missing value.
     */
    data class PromptVolume(
        @SerializedName("type")
        var type: String,
        @SerializedName("min")
        var min: Int,
        @SerializedName("max")
        var max: Int,
        @SerializedName("min_unit")
        var minUnit: Int?
    )
}
