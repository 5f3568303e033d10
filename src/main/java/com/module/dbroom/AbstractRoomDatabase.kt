/*
 * Room database over four entity tables at schema version 8, which must match the target of the
 * last migration that DbHelper.buildDatabase registers; getDao returns the DeviceChannelDao.
 */
package com.module.dbroom

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.DeviceChannelDao
import app.device.db.Channel
import app.device.db.Device
import com.module.dbroom.entry.TrustTerminal
import com.module.dbroom.entry.User

@Database(
    entities = [
        User::class,
        Device::class,
        Channel::class,
        TrustTerminal::class,
    ],
    version = 8
)
abstract class AbstractRoomDatabase: RoomDatabase(){
    abstract fun getDao(): DeviceChannelDao
}
