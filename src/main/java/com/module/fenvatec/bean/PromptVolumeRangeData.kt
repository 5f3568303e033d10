package com.module.fenvatec.bean

import s5.b

data class PromptVolumeRangeData(
    @b("prompt_volume")
    var promptVolume: PromptVolume
) {
    /**
     * min and max are always present; minUnit may be null, so check it before use.
     */
    data class PromptVolume(
        @b("type")
        var type: String,
        @b("min")
        var min: Int,
        @b("max")
        var max: Int,
        @b("min_unit")
        var minUnit: Int?
    )
}
