/*
 * Data binding adapters that let layouts set the image resource and the text color of an
 * ImageTextView's inner image and text views.
 */
package app.binding

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.client.doorbell.widget.ImageTextView

object ImageTextBindings {

    @JvmStatic
    @BindingAdapter("imageSrc")
    fun setImageSrc(v: ImageTextView, @DrawableRes resId: Int) {
        v.imageView.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(v: ImageTextView, @ColorInt color: Int) {
        v.textView.setTextColor(color)
    }
}
