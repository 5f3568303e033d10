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
) {
    /** Built checked, as the feedback screen lists a device. */
    constructor(
        devName: String?,
        devStatus: Int,
        did: String,
        cloudId: String,
        productCode: String?,
        dateButtonList: List<DateButtonItem>
    ) : this(devName, devStatus, did, cloudId, productCode, true, dateButtonList)

    /** The feedback screen's names for devStatus and the device's log days. */
    val status: Int
        get() = devStatus

    val logs: List<DateButtonItem>
        get() = dateButtonList
}
