/*
 * Inflates the guide_page_view layout into this ConstraintLayout and binds it. setGuideData then
 * fills the two image views and two titles from a GuideData of resource ids.
 */
package com.obrora.uikit.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrora.uikit.R
import com.obrora.uikit.databinding.GuidePageViewBinding

class GuidePageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    data class GuideData(
        @DrawableRes val iv1: Int,
        @StringRes val title1: Int,
        @DrawableRes val iv2: Int,
        @StringRes val title2: Int
    )

    /**
     * Passing this as the root attaches the layout as children, and bind reads the views from that
     * root.
     */
    private val binding = GuidePageViewBinding.bind(View.inflate(context, R.layout.guide_page_view, this))

    fun setGuideData(data: GuideData) {
        binding.ivPic1.setImageResource(data.iv1)
        binding.ivPic2.setImageResource(data.iv2)
        binding.tvGuideTitle1.setText(data.title1)
        binding.tvGuideTitle2.setText(data.title2)
    }
}
