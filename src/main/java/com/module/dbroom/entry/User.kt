package com.module.dbroom.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of table Users: the account's id, nickname and email.
 */
@Entity(tableName = "Users", indices = [Index("userId")])
data class User(
    @PrimaryKey
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "nickName") val nickName: String?,
    @ColumnInfo(name = "email") val email: String?,
)
