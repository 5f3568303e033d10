package app.thumbnail

import android.content.Context
import app.devicesettings.ui.ThumbnailInfo
import java.io.File
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

open class ThumbnailCache(context: Context) {

    @JvmField
    var cache: DiskCache? = null
    @JvmField
    var builder: DiskCache.Factory = InternalCacheDiskCacheFactory(context, "thumbnail_disk_cache", 100L * 1024 * 1024)

    fun getCachedFile(info: ThumbnailInfo?): File? {
        // This is built on the first lookup. Changing builder after that has no effect because
        // cache is then non-null.
        if (cache == null) {
            cache = builder.build()
        }
        return cache!!.get(info)
    }

    /** Stores one thumbnail's image bytes under [info]. */
    fun put(info: ThumbnailInfo, data: ByteArray) {
        getCachedFile(info)
        cache!!.put(info) { file -> file.writeBytes(data); true }
    }

    companion object {
        /** One cache for the time line and the download lists, made by whichever shows first. */
        @JvmField
        var instance: ThumbnailCache? = null
    }
}
