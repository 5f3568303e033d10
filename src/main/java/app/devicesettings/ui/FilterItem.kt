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
) {
    // The filter menu's names for the fields above.
    val filterIcon: Drawable? get() = itemIcon
    val videoColor: Boolean get() = isSelected
    // Other JVM names: isSelected already stands for isSelected()/setSelected().
    var selected: Boolean
        @JvmName("selectedFlag") get() = isSelected
        @JvmName("assignSelected") set(value) { isSelected = value }
}
