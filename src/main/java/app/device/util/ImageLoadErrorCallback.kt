/*
 * Error consumer for thumbnail loading that logs the throwable's message and shows the default
 * thumbnail drawable instead.
 */
package app.device.util

import android.widget.ImageView
import com.module.base.R
import com.tencent.mars.xlog.Log

class ImageLoadErrorCallback(private val imageView: ImageView) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val TAG = "TAG"
        Log.e(TAG, "setImgSrc err: ${it.message}")
        imageView.setImageResource(R.drawable.ic_home_dev_default_thumbnail)
    }

}
