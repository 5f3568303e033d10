/*
 * Implements the Room database behind the device and channel store. It builds the SQLite open
 * helper, whose delegate creates, drops, opens and validates four tables: Users, Devices, Channels
 * and TrustTerminals. It also hands out one DAO bound to this database. On open, the delegate
 * records the connection, turns on foreign keys and starts the invalidation tracker, which watches
 * the same four tables so that observers learn of writes. clearAllTables empties all four tables
 * in one transaction and then compacts the file.
 */
package com.module.dbroom;

import app.dao.ChannelDao;
import app.dao.DeviceChannelDao;
import app.dao.DeviceChannelDao_Impl;
import app.dao.DeviceDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AbstractRoomDatabase_Impl extends AbstractRoomDatabase {
    /**
     * Volatile is what makes the unlocked read in getDao sound: a thread that sees a non-null
     * value also sees a fully constructed DAO.
     */
    public volatile DeviceChannelDao_Impl dao;

    // Lazily creates the DAO with double-checked locking.
    @Override
    public final DeviceChannelDao getDao() {
        // Fast path: once the DAO exists, callers return without taking the lock on this database
        // object.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock, because two threads can both pass the first check;
            // without it each would build its own DAO and one would overwrite the other.
            if (this.dao == null) {
                this.dao = new DeviceChannelDao_Impl(this);
            }
        }
        return this.dao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deleting rows is blocking I/O, so calling this from the main thread throws instead of
        // running.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit, so the deletes can run in this order without
            // an interim violation aborting the transaction. Deleting Devices still cascades to
            // Channels.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `Users`");
            writableDatabase.execSQL("DELETE FROM `Devices`");
            // By this point the cascade from Devices has normally emptied Channels already. The
            // explicit delete also clears any Channels rows left when foreign keys were off.
            writableDatabase.execSQL("DELETE FROM `Channels`");
            writableDatabase.execSQL("DELETE FROM `TrustTerminals`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete threw. With no successful flag set, the transaction rolls
            // back.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main file before
            // compaction. The cursor is closed at once because only the side effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction. If the caller had already opened an outer
            // transaction, endTransaction leaves it open and compaction is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no FTS shadow tables and no views. Only the four named tables
        // are tracked, so writes to them alone notify observers.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Users", "Devices", "Channels", "TrustTerminals");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 8 is the schema version. RoomOpenHelper compares it with the file's version to
        // decide between creating, migrating or opening as is.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(8) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`userId` TEXT NOT NULL, `nickName` TEXT, `email` TEXT, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Users_userId` ON `Users` (`userId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Devices` (`cloudId` TEXT NOT NULL, `devId` TEXT NOT NULL, `devName` TEXT, `alias` TEXT, `devType` TEXT, `role` TEXT, `pushId` TEXT, `sortIndex` INTEGER NOT NULL, `KI` TEXT NOT NULL, `shared` INTEGER, `right` INTEGER, `from_uid` TEXT, `support_wifi` INTEGER NOT NULL, `supports` TEXT, `nickname` TEXT, `from_email` TEXT, `expandMode` INTEGER, PRIMARY KEY(`cloudId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Channels` (`cloudId` TEXT NOT NULL, `chnId` TEXT NOT NULL, `chnName` TEXT, `sortIndex` INTEGER NOT NULL, `streamType` TEXT, `shared` INTEGER, `right` INTEGER, `devType` TEXT, PRIMARY KEY(`cloudId`, `chnId`), FOREIGN KEY(`cloudId`) REFERENCES `Devices`(`cloudId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Channels_cloudId` ON `Channels` (`cloudId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TrustTerminals` (`terminalId` TEXT NOT NULL, `terminalName` TEXT, `ip` TEXT, `address` TEXT, `trust` INTEGER, PRIMARY KEY(`terminalId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrustTerminals_terminalId` ON `TrustTerminals` (`terminalId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to RoomOpenHelper below. On
                // later opens the helper compares the two, and a mismatch means the file's schema
                // differs from this code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90758ef54ee5e89efb4109acbc8fd3d4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Users`");
                db.execSQL("DROP TABLE IF EXISTS `Devices`");
                db.execSQL("DROP TABLE IF EXISTS `Channels`");
                db.execSQL("DROP TABLE IF EXISTS `TrustTerminals`");
                if (AbstractRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AbstractRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AbstractRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                if (AbstractRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AbstractRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AbstractRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // Recorded before anything else so that the tracker and callbacks below see this
                // connection as the database's current one.
                AbstractRoomDatabase_Impl.this.mDatabase = db;
                // SQLite turns foreign key enforcement off on each new connection. Without this,
                // the cascade from Devices to Channels would not happen.
                db.execSQL("PRAGMA foreign_keys = ON");
                AbstractRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AbstractRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AbstractRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AbstractRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the triggers that keep FTS tables in sync before a migration changes the
                // schema. No FTS tables are declared here, so this is a pass-through.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
                hashMap.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_Users_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("Users", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(db, "Users");
                if (!tableInfo.equals(tableInfoRead)) {
                    // The message names the table and entity class and prints the expected and
                    // found layouts. This is usually the fastest way to see which column or index
                    // drifted.
                    return new RoomOpenHelper.ValidationResult(false, "Users(com.module.dbroom.entry.User).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap hashMap2 = new HashMap(17);
                hashMap2.put("cloudId", new TableInfo.Column("cloudId", "TEXT", true, 1, null, 1));
                hashMap2.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, 1));
                hashMap2.put("devName", new TableInfo.Column("devName", "TEXT", false, 0, null, 1));
                hashMap2.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                hashMap2.put("devType", new TableInfo.Column("devType", "TEXT", false, 0, null, 1));
                hashMap2.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                hashMap2.put("pushId", new TableInfo.Column("pushId", "TEXT", false, 0, null, 1));
                hashMap2.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
                hashMap2.put("KI", new TableInfo.Column("KI", "TEXT", true, 0, null, 1));
                hashMap2.put("shared", new TableInfo.Column("shared", "INTEGER", false, 0, null, 1));
                hashMap2.put("right", new TableInfo.Column("right", "INTEGER", false, 0, null, 1));
                hashMap2.put("from_uid", new TableInfo.Column("from_uid", "TEXT", false, 0, null, 1));
                hashMap2.put("support_wifi", new TableInfo.Column("support_wifi", "INTEGER", true, 0, null, 1));
                hashMap2.put("supports", new TableInfo.Column("supports", "TEXT", false, 0, null, 1));
                hashMap2.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                hashMap2.put("from_email", new TableInfo.Column("from_email", "TEXT", false, 0, null, 1));
                hashMap2.put("expandMode", new TableInfo.Column("expandMode", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                // Devices expects no foreign keys and no indices. An index added to the file would
                // make validation fail here.
                TableInfo tableInfo2 = new TableInfo("Devices", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoRead2 = TableInfo.read(db, "Devices");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Devices(com.module.dbroom.entry.Device).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("cloudId", new TableInfo.Column("cloudId", "TEXT", true, 1, null, 1));
                // Position 2 places chnId second in the composite key. Swapping the positions with
                // cloudId would no longer match PRIMARY KEY(cloudId, chnId).
                hashMap3.put("chnId", new TableInfo.Column("chnId", "TEXT", true, 2, null, 1));
                hashMap3.put("chnName", new TableInfo.Column("chnName", "TEXT", false, 0, null, 1));
                hashMap3.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
                hashMap3.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
                hashMap3.put("shared", new TableInfo.Column("shared", "INTEGER", false, 0, null, 1));
                hashMap3.put("right", new TableInfo.Column("right", "INTEGER", false, 0, null, 1));
                hashMap3.put("devType", new TableInfo.Column("devType", "TEXT", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(1);
                // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns. They must mirror the clause in
                // createAllTables exactly.
                hashSet5.add(new TableInfo.ForeignKey("Devices", "CASCADE", "NO ACTION", Arrays.asList("cloudId"), Arrays.asList("cloudId")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.Index("index_Channels_cloudId", false, Arrays.asList("cloudId"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("Channels", hashMap3, hashSet5, hashSet6);
                TableInfo tableInfoRead3 = TableInfo.read(db, "Channels");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Channels(com.module.dbroom.entry.Channel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                HashMap hashMap4 = new HashMap(5);
                hashMap4.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 1, null, 1));
                hashMap4.put("terminalName", new TableInfo.Column("terminalName", "TEXT", false, 0, null, 1));
                hashMap4.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
                hashMap4.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap4.put("trust", new TableInfo.Column("trust", "INTEGER", false, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new TableInfo.Index("index_TrustTerminals_terminalId", false, Arrays.asList("terminalId"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("TrustTerminals", hashMap4, hashSet7, hashSet8);
                TableInfo tableInfoRead4 = TableInfo.read(db, "TrustTerminals");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "TrustTerminals(com.module.dbroom.entry.TrustTerminal).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "90758ef54ee5e89efb4109acbc8fd3d4", "356134e59f4165ef70cfd11706e07971");
        // The open helper is wired in as the SQLite callback, so its delegate runs on create,
        // upgrade and open. The factory from the configuration supplies the actual helper
        // implementation.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so every version change must come from migrations
        // supplied when the database is built, or from destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec instance.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, meaning none of them needs a type converter to be
        // supplied when the database is built.
        HashMap map = new HashMap();
        map.put(DeviceChannelDao.class, Collections.emptyList());
        map.put(ChannelDao.class, Collections.emptyList());
        map.put(DeviceDao.class, Collections.emptyList());
        return map;
    }
}
