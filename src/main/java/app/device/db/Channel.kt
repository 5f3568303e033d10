/*
 * Room entity for one channel of a device, keyed by cloudId plus chnId, so a channel id only needs
 * to be unique within its device.
 */
package app.device.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "Channels",
    primaryKeys = ["cloudId", "chnId"],
    foreignKeys = [ForeignKey(
        entity = Device::class,
        parentColumns = ["cloudId"],
        childColumns = ["cloudId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("cloudId")]
)
data class Channel(
    @ColumnInfo(name = "cloudId") @JvmField val cloudId: String,
    @ColumnInfo(name = "chnId") @JvmField val chnId: String,
    @ColumnInfo(name = "chnName") @JvmField var chnName: String?,
    @ColumnInfo(name = "sortIndex") @JvmField var sortIndex: Int,
    @ColumnInfo(name = "streamType") @JvmField var streamType: String?,
    @ColumnInfo(name = "shared") @JvmField var shared: Boolean?,
    @ColumnInfo(name = "right") @JvmField var right: Int?,
    @ColumnInfo(name = "devType") @JvmField var devType: String?,
)
