/*
 * Lazily opens one encrypted Room database, named room_<_uid_region>.db, and returns the same
 * instance to later callers until CloseDbCallback clears it. getDatabase takes the key from the
 * account config, creating one on first use, and buildDatabase wires it into SQLCipher.
 * _uid_region must be set by InitDbCallback, and DbInitHelper.sApplication by onCreate, before the
 * first call.
 */
package com.module.dbroom

import android.content.Context
import android.util.Base64
import androidx.room.Room
import com.bumptech.glide.manager.SharedHelpers
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import java.security.SecureRandom
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object DbHelper {
    private const val TAG = "DbHelper"

    @Volatile
    var instance: AbstractRoomDatabase? = null
    lateinit var _uid_region: String

    /**
     * Uses double-checked locking: the unlocked read of the volatile field serves the common path,
     * and the second check inside the lock stops two threads from both opening the file.
     */
    fun getDatabase(): AbstractRoomDatabase {
        if (instance != null) {
            return instance!!
        }
        val r = this._uid_region
        return synchronized(DbHelper::class.java) {
            var instance: AbstractRoomDatabase? = instance
            if (instance == null) {
                val r = this._uid_region
                Log.i(TAG, "open Room, region: $r")
                val dbKey: String? = ConfigStore.accountConfig!!.getString("db_key")
                if (dbKey.isNullOrEmpty()) {
                    // No stored key yet: generate a random 32-char key and persist it
                    val store = ConfigStore.accountConfig!!
                    val bytes = ByteArray(32)
                    SecureRandom().nextBytes(bytes)
                    // 32 random bytes encode to 44 Base64 characters without line breaks, and the
                    // first 32 are kept; either way, the key is read back from the store below.
                    val randomKey = Base64.encodeToString(bytes, Base64.NO_WRAP).substring(0, 32)
                    store.putValue("db_key", randomKey)
                    Log.e(TAG, "dbKey is empty, generateRandomKey: " + SharedHelpers.maskSecret(ConfigStore.accountConfig!!.getString("db_key")))
                }
                val fakeKey: String? = ConfigStore.accountConfig!!.getString("db_key")
                Log.i(TAG, "DB fakeKey: ${SharedHelpers.maskSecret(fakeKey)}")
                val ctx = DbInitHelper.sApplication
                    ?.applicationContext
                if (ctx != null) {
                    // Reading writableDatabase forces the file to open now, so a wrong key or a
                    // damaged file throws inside this try rather than on the first query.
                    instance = try {
                        buildDatabase(ctx, ctx.getDatabasePath("room_${_uid_region}.db").absolutePath, fakeKey)
                            .also { it.openHelper.writableDatabase }
                    } catch (e: Exception) {
                        Log.printErrStackTrace(TAG, e, "openOrCreateDbFile Failed")
                        // Only an IllegalStateException or a SQLCipher SQLiteException deletes the file,
                        // and its data, before the retry. Other errors retry on the same file.
                        if (e is IllegalStateException || e is net.sqlcipher.database.SQLiteException) {
                            Log.w(TAG, "Maybe password is Wrong, try to delete DB file, then create a new file.")
                            val f = ctx.getDatabasePath("room_${_uid_region}.db")
                            Log.w(TAG, "Try to delete [${f.absolutePath}]")
                            if (f.exists()) {
                                f.delete()
                            }
                        }
                        // This retry builds without forcing an open, so any error from it only
                        // surfaces on first use of the database.
                        buildDatabase(ctx, ctx.getDatabasePath("room_${_uid_region}.db").absolutePath, fakeKey)
                    }
                }
                // Publishes the local result to the volatile field while the lock is still held.
                this.instance = instance
            }
            instance!!
        }
    }

    fun buildDatabase(context: Context,
                      fileName: String,
                      password: String?
    ): AbstractRoomDatabase {
        var factory: SupportFactory? = null
        // With a null password the factory stays null, and Room then falls back to its default
        // unencrypted open helper.
        if (password != null) {
            val passphrase: ByteArray = SQLiteDatabase.getBytes(password.toCharArray())
            factory = SupportFactory(passphrase)
        }
        // Every step from 1 to 8 is registered, so a file at any older version upgrades one step
        // at a time; a missing step makes Room throw on open.
        return Room.databaseBuilder<AbstractRoomDatabase>(
            context,
            AbstractRoomDatabase::class.java, fileName
        )
        .openHelperFactory(factory)
        .addMigrations(
                migration_1_2,
                migration_2_3,
                migration_3_4,
                migration_4_5,
                migration_5_6,
                migration_6_7,
                migration_7_8
        )
        .build()
    }
}
