/*
 * Room entity for one device, keyed by cloudId; Channel rows reference that key and are deleted
 * with the device, and DeviceWithChannels joins them on it. Every field is read-only except
 * expandMode.
 */
package app.device.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The keyInfo property is stored under the column name KI, so raw queries must use KI.
 */
@Entity(tableName = "Devices")
data class Device(
    @PrimaryKey
    @ColumnInfo(name = "cloudId") @JvmField val cloudId: String,
    @ColumnInfo(name = "devId") @JvmField val devId: String,
    @ColumnInfo(name = "devName") @JvmField val devName: String?,
    @ColumnInfo(name = "alias") @JvmField val alias: String?,
    @ColumnInfo(name = "devType") @JvmField val devType: String?,
    @ColumnInfo(name = "role") @JvmField val role: String?,
    @ColumnInfo(name = "pushId") @JvmField val pushId: String?,
    @ColumnInfo(name = "sortIndex") @JvmField val sortIndex: Int,
    @ColumnInfo(name = "KI") @JvmField val keyInfo: String,
    @ColumnInfo(name = "shared") @JvmField val shared: Boolean?,
    @ColumnInfo(name = "right") @JvmField val right: Int?,
    @ColumnInfo(name = "from_uid") @JvmField val fromUid: String?,
    @ColumnInfo(name = "support_wifi") @JvmField val supportWifi: Boolean,
    @ColumnInfo(name = "supports") @JvmField val supports: String?,
    @ColumnInfo(name = "nickname") @JvmField val nickname: String?,
    @ColumnInfo(name = "from_email") @JvmField val fromEmail: String?,
    @ColumnInfo(name = "expandMode") @JvmField var expandMode: Boolean?,
) {
    // KI and supports are left out.
    override fun toString(): String {
        // Builds one comma-separated line of label: value pairs whose labels follow the column
        // names, such as from_uid; null fields print as the word null through string
        // concatenation.
        return "cloudId: " + cloudId + ", devId: " + devId + ", devName: " + devName + ", alias: " + alias +
                ", devType: " + devType + ", role: " + role + ", pushId: " + pushId + ", sortIndex: " + sortIndex +
                ", shared: " + shared + ", right: " + right + ", from_uid: " + fromUid +
                ", support_wifi: " + supportWifi + ", nickname: " + nickname + ", from_email: " + fromEmail +
                ", expandMode: " + expandMode
    }
}
