package app.device.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Keyed by device and channel id together, so chnId need only be unique within one device.
 * Deleting the device deletes its channels; the cloudId index serves that lookup.
 */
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
    @ColumnInfo(name = "cloudId") val cloudId: String,
    @ColumnInfo(name = "chnId") val chnId: String,
    @ColumnInfo(name = "chnName") var chnName: String?,
    @ColumnInfo(name = "sortIndex") var sortIndex: Int,
    @ColumnInfo(name = "streamType") var streamType: String?,
    @ColumnInfo(name = "shared") var shared: Boolean?,
    @ColumnInfo(name = "right") var right: Int?,
    @ColumnInfo(name = "devType") var devType: String?,
)
