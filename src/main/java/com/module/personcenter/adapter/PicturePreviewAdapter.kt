/*
 * Shows one preview image per item by passing the item's uri and the row's iv_item view to
 * AppUtils.loadImageModel together with the adapter's context.
 */
package com.module.personcenter.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.common.AppUtils
import app.ui.items.PicturePreviewItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.personcenter.R
import java.util.ArrayList

class PicturePreviewAdapter (@LayoutRes layoutResId: Int, data: MutableList<PicturePreviewItem>?):
    BaseQuickAdapter<PicturePreviewItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PicturePreviewItem) {
        val previewItem = item as PicturePreviewItem
        val ivItem = holder.getView<AppCompatImageView>(R.id.iv_item)
        AppUtils.loadImageModel(context, previewItem.uri, ivItem)
    }

}
