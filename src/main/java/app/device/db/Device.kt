package app.device.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cloudId is the key that Channel rows and DeviceWithChannels refer to. keyInfo is stored in
 * column KI. keyInfo, sortIndex and supportWifi are non-null. Only expandMode can be changed after
 * creation.
 */
@Entity(tableName = "Devices")
data class Device(
    @PrimaryKey
    @ColumnInfo(name = "cloudId") val cloudId: String,
    @ColumnInfo(name = "devId") val devId: String,
    @ColumnInfo(name = "devName") val devName: String?,
    @ColumnInfo(name = "alias") val alias: String?,
    @ColumnInfo(name = "devType") val devType: String?,
    @ColumnInfo(name = "role") val role: String?,
    @ColumnInfo(name = "pushId") val pushId: String?,
    @ColumnInfo(name = "sortIndex") val sortIndex: Int,
    @ColumnInfo(name = "KI") val keyInfo: String,
    @ColumnInfo(name = "shared") val shared: Boolean?,
    @ColumnInfo(name = "right") val right: Int?,
    @ColumnInfo(name = "from_uid") val fromUid: String?,
    @ColumnInfo(name = "support_wifi") val supportWifi: Boolean,
    @ColumnInfo(name = "supports") val supports: String?,
    @ColumnInfo(name = "nickname") val nickname: String?,
    @ColumnInfo(name = "from_email") val fromEmail: String?,
    @ColumnInfo(name = "expandMode") var expandMode: Boolean?,
) {
    // KI and supports are left out.
    override fun toString(): String {
        // Fields are joined in declaration order. A newly added column shows up here only if it is
        // added by hand.
        return "cloudId: " + cloudId + ", devId: " + devId + ", devName: " + devName + ", alias: " + alias +
                ", devType: " + devType + ", role: " + role + ", pushId: " + pushId + ", sortIndex: " + sortIndex +
                ", shared: " + shared + ", right: " + right + ", from_uid: " + fromUid +
                ", support_wifi: " + supportWifi + ", nickname: " + nickname + ", from_email: " + fromEmail +
                ", expandMode: " + expandMode
    }
}
