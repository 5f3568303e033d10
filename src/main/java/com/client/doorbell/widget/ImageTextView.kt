/*
 * Inflates an image-plus-text layout into this FrameLayout and styles both children from
 * ImageTextStyle XML attributes. The binding is set once in the constructor, and imageView and
 * textView read through it on each access.
 */
package com.client.doorbell.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.client.doorbell.R
import com.client.doorbell.databinding.ImageTextViewBinding

class ImageTextView: FrameLayout {

    val binding: ImageTextViewBinding

    val imageView: ImageView get() = binding.iv
    val textView: TextView get() = binding.tv

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        // inflate
        val root = LayoutInflater.from(context).inflate(R.layout.image_text_view, this, false)
        addView(root)
        // bind
        binding = ImageTextViewBinding.bind(root)
        // fill attributes
        if(attrs != null){
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextStyle)
            typedArray.getDrawable(R.styleable.ImageTextStyle_imageSrc)?.let { imageView.setImageDrawable(it) }
            // An unset attribute gives resource id 0, and setBackgroundResource(0) removes any
            // background.
            imageView.setBackgroundResource(typedArray.getResourceId(R.styleable.ImageTextStyle_imageBackground,0))
            // Falls back to 12sp when the attribute is unset.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.ImageTextStyle_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)))
            textView.setTextColor(typedArray.getColor(R.styleable.ImageTextStyle_textColor, Color.BLACK))
            textView.setBackgroundResource(typedArray.getResourceId(R.styleable.ImageTextStyle_textBackground,0))
            // The text attribute may be a string resource or a literal. A literal or absent value
            // gives id 0, so getString reads it directly and yields null when absent.
            var text = typedArray.getResourceId(R.styleable.ImageTextStyle_text, 0)
            if(text == 0){
                textView.text = typedArray.getString(R.styleable.ImageTextStyle_text)
            }else {
                textView.text = context.getString(text)
            }
            // No attribute may be read after recycling.
            typedArray.recycle()
        }
    }
}
