package app.playback2

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Lets layouts bind mSrc to a drawable resource id, which must be a valid resource.
 */
@BindingAdapter("mSrc")
fun setImageSrc(imgView: ImageView, resId: Int) {
    imgView.setImageResource(resId)
}
