package app.thumbnail

import android.content.Context
import app.devicesettings.ui.ThumbnailInfo
import java.io.File
import diskcache.ChronometerTickListener
import diskcache.StatusHolder

open class ThumbnailCache(context: Context) {

    @JvmField
    var cache: ChronometerTickListener? = null
    @JvmField
    var builder: ChronometerTickListener.Factory = StatusHolder(context, "thumbnail_disk_cache", 100L * 1024 * 1024)

    fun getCachedFile(info: ThumbnailInfo?): File? {
        // This is built on the first lookup. Changing builder after that has no effect because
        // cache is then non-null.
        if (cache == null) {
            cache = builder.build()
        }
        return cache!!.get(info)
    }

    companion object {
        /** One cache for the time line and the download lists, made by whichever shows first. */
        @JvmField
        var instance: ThumbnailCache? = null
    }
}
