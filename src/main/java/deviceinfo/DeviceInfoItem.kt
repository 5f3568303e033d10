/*
 * Title and content pair; being a data class, it compares by value.
 */
package deviceinfo

data class DeviceInfoItem(
    val title: String,
    val content: String
)
