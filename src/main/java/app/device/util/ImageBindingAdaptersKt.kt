/*
 * Data-binding adapters that set an ImageView from a resource id or from an image file path, and
 * that attach a Chronometer tick listener. For a file path, ThumbnailSource decodes on the io
 * scheduler, and the result reaches ImageBitmapCallback or ImageLoadErrorCallback on the main
 * thread.
 */
@file:JvmName("ImageBindingAdaptersKt")

package app.device.util

import android.graphics.Bitmap
import android.widget.Chronometer
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.module.base.R
import java.io.File
import com.blankj.utilcode.util.FileUtils
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

@BindingAdapter("mSrc")
fun setSrc(imageView: ImageView, url: Int) {
    imageView.setImageResource(url)
}

@BindingAdapter("mCoverSrc")
fun setCoverSrc(imageView: ImageView, url: String?) {
    // A null, empty or missing-file path shows the default thumbnail at once. For an existing
    // file, the view keeps whatever image it had until the background decode finishes.
    if (url != null && "" != url) {
        if (FileUtils.isFileExists(File(url))) {
            val onNext = ImageBitmapCallback(imageView, url)
            val onError = ImageLoadErrorCallback(imageView)
            ObservableCreate(ThumbnailSource(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LambdaObserver<Bitmap>(
                        { onNext(it) },
                        { onError(it) },
                        Functions.EMPTY_ACTION, Functions.emptyConsumer()
                    )
                )
        } else {
            imageView.setImageResource(R.drawable.ic_home_dev_default_thumbnail)
        }
    } else {
        imageView.setImageResource(R.drawable.ic_home_dev_default_thumbnail)
    }
}

@BindingAdapter("mChronometerTick")
fun setChronometerTick(chronometer: Chronometer, tick: Chronometer.OnChronometerTickListener?) {
    // A null listener leaves any previously set listener in place rather than clearing it.
    if (tick != null) {
        chronometer.setOnChronometerTickListener(tick)
    }
}
