package com.module.fenvatec.base

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** A row of a nested settings list that handles the clicks on its own check views. */
interface SimpleItem {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
