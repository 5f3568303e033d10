/*
 * A FrameLayout, built from XML attributes, that inflates the lullaby list layout into itself and
 * lets callers set the list adapter and reach the close icon.
 */
package com.module.basicfunction.lullaby

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.module.basicfunction.databinding.LullabyViewBinding

class LullabiesView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val binding: LullabyViewBinding

    init {
        // attachToRoot true adds the inflated layout as this view's child.
        this.binding = LullabyViewBinding.inflate(
            LayoutInflater.from(context),
            /* root = */ this,
            /* attachToRoot = */ true
        )
    }

    fun setAdapter(adapter: LullabiesAdapter) {
        this.binding.recyclerView.adapter = adapter

    }

    fun getCloseIv(): ImageView? {
       return this.binding.imageView
    }

}
