package util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Shows model (a Uri, path or URL) in imageView, cropped to fill it, with corners of radius px.
 * An empty model clears the view.
 */
fun loadRoundImage(context: Context, model: Any?, imageView: ImageView, radius: Int) {
    Glide.with(context).load(model).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
}
