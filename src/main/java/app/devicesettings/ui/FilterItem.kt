package app.devicesettings.ui

import android.graphics.drawable.Drawable

/**
 * isSelected is mutable yet part of equals and hashCode, so toggling it changes equality.
 */
data class FilterItem(
    val itemName: String,
    val itemValue: String,
    val itemIcon: Drawable?,
    var isSelected: Boolean
)
