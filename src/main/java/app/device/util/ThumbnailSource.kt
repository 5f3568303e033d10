package app.device.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import files.FileHelper
import java.io.File
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class ThumbnailSource(private val path: String) : ObservableOnSubscribe<Bitmap>, FileHelper.FileFilter {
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
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val bitmap = BitmapFactory.decodeFile(path)
        (emitter as ObservableEmitter<Bitmap>).onNext(bitmap)
    }
}
