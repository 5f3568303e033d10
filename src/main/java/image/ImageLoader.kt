package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads a local image file or URL into an ImageView through Glide.
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }

    /** Loads a drawable resource, e.g. an empty slot's placeholder. */
    @JvmStatic
    fun load(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }
}
