package com.module.imageloader.glide

import android.content.Context
import android.os.Environment
import com.bumptech.glide.GlideBuilder
import diskcache.ExternalDiskCacheFactory
import diskcache.InternalDiskCacheFactory
import glidemodule.BaseGlideModule

/**
 * glide自定义配置
 *
 */
class GlideConfiguration : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置缓存大小为100MB
        builder.setLogLevel(6)
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            // Only the internal cache gets an explicit cap of 100 * 1024 * 1024 = 104 857 600
            // bytes. The external cache uses the factory's own size.
            builder.setDiskCache(ExternalDiskCacheFactory(context, "image_disk_cache"))
        } else {
            builder.setDiskCache(InternalDiskCacheFactory(context, "image_disk_cache", (100 * 1024 * 1024).toLong()))
        }
    }
}
