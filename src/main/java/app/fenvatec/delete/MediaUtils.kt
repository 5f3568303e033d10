package app.fenvatec.delete

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import java.io.InputStream
import java.io.OutputStream

/**
 * Media store helpers for saving album files into the shared Pictures and Movies folders.
 */
object MediaUtils {

    /**
     * The media store entry whose file path is [path], from the video table when [isVideo] is set
     * and from the image table otherwise; null when there is none.
     */
    @JvmStatic
    fun findMediaUri(resolver: ContentResolver, path: String, isVideo: Boolean): Uri? {
        val table = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.query(table, arrayOf(MediaStore.MediaColumns._ID), "${MediaStore.MediaColumns.DATA}=?", arrayOf(path), null)?.use {
            if (it.moveToFirst()) {
                return ContentUris.withAppendedId(table, it.getLong(0))
            }
        }
        return null
    }

    /**
     * Copies [input] to [output] to the end; false when there is no input or a read or write fails.
     */
    @JvmStatic
    fun copyStream(input: InputStream?, output: OutputStream): Boolean {
        if (input == null) return false
        return try {
            input.copyTo(output)
            output.flush()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
