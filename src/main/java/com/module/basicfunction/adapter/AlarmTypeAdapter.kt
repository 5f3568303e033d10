/*
 * Shows each drawable resource id in its list as an image by setting it directly on the row's root
 * ImageView.
 */
package com.module.basicfunction.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AlarmTypeAdapter(@LayoutRes layoutResId: Int
) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId) { //Int是资源id

    override fun convert(holder: BaseViewHolder, item: Int) {
        // the item layout's root view is the ImageView itself
        val itemView: View? = holder.itemView
        // A null row view fails at once with an NPE that names rootView, instead of a failed cast.
        if (itemView == null) {
            throw NullPointerException("rootView")
        }
        (itemView as ImageView).setImageResource(item)
    }
}
