package app.device.util

import android.graphics.Bitmap
import android.widget.Chronometer
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.module.base.R
import java.io.File
import utils.FileUtils

/**
 * Despite its name, url here is a drawable resource id.
 */
@BindingAdapter("mSrc")
fun setSrc(imageView: ImageView, url: Int) {
    imageView.setImageResource(url)
}

@BindingAdapter("mCoverSrc")
fun setCoverSrc(imageView: ImageView, url: String?) {
    // A null or empty path, or a file that doesn't exist, shows the default thumbnail without
    // starting a load.
    if (url != null && "" != url) {
        if (FileUtils.isFileExists(File(url))) {
            val onNext = ImageBitmapCallback(imageView, url)
            val onError = ImageLoadErrorCallback(imageView)
            // Decoding runs through ThumbnailSource. Results go to ImageBitmapCallback, errors to
            // ImageLoadErrorCallback.
            hh.b(ThumbnailSource(url))
                .n(qh.a_2.c)
                .k(vg.a_2.a())
                .c(
                    ch.j_2<Bitmap>(
                        { onNext(it) },
                        { onError(it) },
                        ah.a_2.c, ah.a_2.d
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
fun Chronometer.setChronometerTick(tick: Chronometer.OnChronometerTickListener?) {
    // A null listener leaves any existing tick listener in place rather than clearing it.
    if (tick != null) {
        setOnChronometerTickListener(tick)
    }
}
