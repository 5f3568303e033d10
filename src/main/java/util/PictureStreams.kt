package util

import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.InputStream

object PictureStreams {
    /** Opens a picture the feedback screen holds: a content/file Uri, a File or a path. */
    @JvmStatic
    fun openInputStream(source: Any?): InputStream? = when (source) {
        is Uri -> Utils.getApp().contentResolver.openInputStream(source)
        is File -> source.inputStream()
        is String -> File(source).inputStream()
        else -> null
    }
}
