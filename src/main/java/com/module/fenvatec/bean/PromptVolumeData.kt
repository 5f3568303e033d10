package com.module.fenvatec.bean

import s5.b

/**
 * Shares the prompt_volume key with PromptVolumeRangeData, which carries its min and max.
 */
data class PromptVolumeData(
    @b("prompt_volume")
    var promptVolume: Int
)
