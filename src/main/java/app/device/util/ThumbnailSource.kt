package app.device.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import files.FileHelper
import java.io.File

class ThumbnailSource(private val path: String) : ug.m_2<Bitmap>, FileHelper.FileFilter {
    /**
     * Accepts every file. It only records path against the file's path.
     */
    override fun accept(file: File): Boolean {
        ah.b.k(path, file.path)
        return true
    }

    /**
     * Decoding happens on subscribe. decodeFile yields null for an unreadable file, and that null
     * is emitted.
     */
    override fun subscribe(emitter: ug.l<Bitmap>) {
        val bitmap = BitmapFactory.decodeFile(path)
        (emitter as hh.b.a_2<Bitmap>).b(bitmap)
    }
}
