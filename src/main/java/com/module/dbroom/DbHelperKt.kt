/*
 * Room schema migrations for AbstractRoomDatabase, each raising the version by one by adding
 * columns to Devices or Channels. Room chains them, so a version 5 file on a version 8 build runs
 * 5_6, 6_7 and 7_8 in order. Every added column is nullable or has a default, so existing rows
 * need no rewrite.
 */
@file:JvmName("DbHelperKt")

package com.module.dbroom

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Devices ADD COLUMN KI TEXT")
    }
}

val migration_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Channels ADD COLUMN streamType TEXT")
    }
}

val migration_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing channels get 0 for both new INTEGER columns through their DEFAULT clauses,
        // whereas TEXT columns added in other steps start as NULL.
        database.execSQL("ALTER TABLE Channels ADD COLUMN shared INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE Channels ADD COLUMN right INTEGER DEFAULT 0")
    }
}

val migration_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Channels ADD COLUMN devType TEXT")
    }
}

val migration_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Devices ADD COLUMN nickname TEXT")
        database.execSQL("ALTER TABLE Devices ADD COLUMN from_email TEXT")
    }
}

val migration_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Devices ADD COLUMN expandMode INTEGER DEFAULT 0")
    }
}

val migration_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Devices ADD COLUMN supports TEXT")
    }
}
