/*
 * Main-thread consumer of a decoded thumbnail: shows the bitmap, or, when the bitmap is null, logs
 * the path and falls back to the default thumbnail drawable.
 */
package app.device.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.module.base.R
import com.tencent.mars.xlog.Log

class ImageBitmapCallback(private val imageView: ImageView, private val url: String) :
    Function1<Bitmap?, Unit> {
    override fun invoke(it: Bitmap?) {
        if (it != null) {
            imageView.setImageBitmap(it)
        } else {
            val TAG = "TAG"
            Log.e(TAG, "setImgSrc null url: $url")
            imageView.setImageResource(R.drawable.ic_home_dev_default_thumbnail)
        }
    }

}
