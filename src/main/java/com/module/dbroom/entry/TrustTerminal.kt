package com.module.dbroom.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of table TrustTerminals: a terminal that signed in to the account, and whether it is
 * trusted.
 */
@Entity(tableName = "TrustTerminals", indices = [Index("terminalId")])
data class TrustTerminal(
    @PrimaryKey
    @ColumnInfo(name = "terminalId") val terminalId: String,
    @ColumnInfo(name = "terminalName") val terminalName: String?,
    @ColumnInfo(name = "ip") val ip: String?,
    @ColumnInfo(name = "address") val address: String?,
    @ColumnInfo(name = "trust") val trust: Boolean?,
)
