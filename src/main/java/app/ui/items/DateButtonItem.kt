package app.ui.items

/**
 * isSelected is a var, so selection can change on the existing item.
 */
data class DateButtonItem(
    val dayText: String,
    val dateText: String,
    var isSelected: Boolean
) {
    /** The feedback screen calls a selected log day checked. */
    var isChecked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
