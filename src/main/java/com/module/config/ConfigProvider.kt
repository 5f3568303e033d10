package com.module.config

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.tencent.mars.xlog.Log
import prefs.PreferenceHelper
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import java.util.UUID

/**
 * 用于初始化配置
 */
class ConfigProvider : ContentProvider() {

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Implement this to handle requests to delete one or more rows.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        // At the given URI pattern, return the MIME type of the data it contains. This can be a specific pattern, including a specific ID, or a common pattern representing multiple rows.
        // 示例返回 vnd.android.cursor.item/vnd.com.example.listprovider.card
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Implement this to handle requests to insert a new row.
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * A ContentProvider's onCreate runs before Application.onCreate, so the configuration is ready
     * before any other startup code reads it.
     */
    override fun onCreate(): Boolean {
        Log.i("ConfigProvider", "onCreate, to init Configuration")
        Log.i("ConfigProvider", "Compose version: 1.3.16, BuildTime: 2024-07-26")
        // With no context nothing is set up, but true still reports the provider as loaded.
        val ctx = context ?: return true
        val preName = "config"
        // The literal is non-empty, so this is true and the global_config file is used.
        val accountLevel = !TextUtils.isEmpty("global")
        val confName = if (accountLevel) {
            "global_config"
        } else {
            preName
        }

        // The install time is written only while it is still 0, so the first launch's time is
        // kept.
        val installTm = PreferenceHelper.getValue(ctx, confName, "app_install_time", 0L)
        if (installTm == 0L) {
            PreferenceHelper.putValue(ctx, confName, "app_install_time", System.currentTimeMillis())
        }
        // The UUID is generated once and persisted. It stays stable across launches until the
        // preferences are cleared.
        val uuid = PreferenceHelper.getValue(ctx, confName, "app_uuid", "") as String
        if (TextUtils.isEmpty(uuid)) {
            PreferenceHelper.putValue(ctx, confName, "app_uuid", UUID.randomUUID().toString())
        }
        if (accountLevel) {
            if (ConfigStore.accountConfig == null) {
                // Double-checked locking on ConfigStore, so concurrent callers create only one
                // AccountConfiguration and an existing one is never replaced.
                synchronized(ConfigStore::class.java) {
                    if (ConfigStore.accountConfig == null) {
                        ConfigStore.accountConfig = AccountConfiguration(ctx, confName)
                    }
                }
            }
        } else {
            ConfigStore.userConfig = UserConfiguration(ctx, confName)
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Implement this to handle query requests from clients.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Implement this to handle requests to update one or more rows.
        throw UnsupportedOperationException("Not yet implemented")
    }

}
