package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a local image file or URL into an ImageView through Glide.
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
