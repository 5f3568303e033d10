/*
 * Sets Glide's log level and picks the disk cache named "image_disk_cache". When external storage
 * is mounted, the cache prefers external storage; otherwise it lives in the app's internal cache
 * directory.
 */
package com.module.imageloader.glide

import android.content.Context
import android.os.Environment
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

/**
 * glide自定义配置
 *
 */
class GlideConfiguration : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置缓存大小为100MB
        builder.setLogLevel(6)
        // The state is checked on each Glide setup; an unmounted or read-only card does not equal
        // MEDIA_MOUNTED and falls back to the internal cache.
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            // Only the internal cache gets an explicit cap of 100 * 1024 * 1024 = 104 857 600
            // bytes. The external cache uses Glide's default size.
            builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, "image_disk_cache", DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong()))
        } else {
            builder.setDiskCache(InternalCacheDiskCacheFactory(context, "image_disk_cache", (100 * 1024 * 1024).toLong()))
        }
    }
}
