package app.ui.items

/**
 * isChecked defaults to true, so items built without it start out checked.
 */
data class DevicesLogItem(
    val devName: String?,
    val devStatus: Int,
    val did: String,
    val cloudId: String,
    val productCode: String?,
    var isChecked: Boolean = true,
    val dateButtonList: List<DateButtonItem>
)
