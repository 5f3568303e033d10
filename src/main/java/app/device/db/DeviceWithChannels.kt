/*
 * Room query result pairing one Device with every Channel sharing its cloudId.
 */
package app.device.db

import androidx.room.Embedded
import androidx.room.Relation

data class DeviceWithChannels(
    @Embedded val device: Device,
    @Relation(
        parentColumn = "cloudId",
        entityColumn = "cloudId"
    )
    val channels: List<Channel>
)
