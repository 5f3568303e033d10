/*
 * Pairs string and drawable resource IDs with a mutable selection flag, initially false.
 */
package com.module.fenvatec.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeviceOptionName(
    @StringRes val stringRes: Int,
    @DrawableRes val iconRes: Int,
    var selected: Boolean = false
)
