/*
 * Holds one more-controls menu entry: an id, a label, three Int resource values and mutable
 * checked and invalid flags.
 */
package app.devicesettings.ui

import androidx.lifecycle.MutableLiveData

data class MoreCtrlItem(
    val id: String,
    val itemName: String,
    val normalRes: Int,
    val selectRes: Int,
    val invalidRes: Int,
    var checked: Boolean,
    var invalid: Boolean
) {
    init {
        MutableLiveData<Boolean>(checked)
    }

    // The more-menu adapter's names for the two flags.
    val isChecked: Boolean get() = checked
    val isInvalid: Boolean get() = invalid
}
