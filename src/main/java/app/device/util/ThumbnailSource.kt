/*
 * Observable source that decodes the image file at path into a Bitmap on subscription and emits it
 * once; it also serves as a FileFilter.
 */
package app.device.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileFilter
import java.io.File
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class ThumbnailSource(private val path: String) : ObservableOnSubscribe<Bitmap>, FileFilter {
    /** Accepts every file. */
    override fun accept(file: File): Boolean {
        return true
    }

    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        // Decoding happens on whatever thread subscribes, which setCoverSrc sets to the io
        // scheduler.
        val bitmap = BitmapFactory.decodeFile(path)
        (emitter as ObservableEmitter<Bitmap>).onNext(bitmap)
    }
}
