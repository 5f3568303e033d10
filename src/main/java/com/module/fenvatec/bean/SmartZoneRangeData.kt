/*
 * Parcelable smart-zone limits whose defaults apply to any argument left out; @Parcelize generates
 * the parceling code.
 */
package com.module.fenvatec.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartZoneRangeData(
    var minSize: Int = 0,
    var maxSize: Int = 4,
    var pointSize: Int = 4,
    var maxX: Int = 704,
    var maxY: Int = 576
) : Parcelable
