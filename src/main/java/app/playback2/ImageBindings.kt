package app.playback2

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Image adapters the binding classes call statically.
 */
object ImageBindings {

    /**
     * Lets layouts bind mSrc to a drawable resource id, which must be a valid resource.
     */
    @JvmStatic
    @BindingAdapter("mSrc")
    fun setImageSrc(imgView: ImageView, resId: Int) {
        imgView.setImageResource(resId)
    }

    /**
     * Sets a drawable resource id on the view, as the live tool bar's icons are bound.
     */
    @JvmStatic
    fun setImageRes(imgView: ImageView, resId: Int) {
        imgView.setImageResource(resId)
    }
}
